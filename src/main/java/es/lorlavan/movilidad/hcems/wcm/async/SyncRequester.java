/*
 * Turns an asynchronous DefaultSSM call into a blocking one: requestAndWait starts the call with a
 * RegisterTask and waits on the static lock until a callback sets done and notifies. Callbacks
 * reach the lock and flag through the static accessors. decodeWords rebuilds strings from packed
 * int words using BlockCipher and keyTable.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

import app.hce.BlockCipher;

public class SyncRequester {
    static int branchSeed = 1;

    private static int[] keyTable;

    static final Object lock;

    static int branchState;

    boolean done = false;

    static {
        // keyTable is set before the lock and counters so decodeWords never meets a null table.
        initKeyTable();
        SyncRequester.class.getName();
        lock = new Object();
        int step = branchSeed + 81;
        branchState = step % 128;
        int parity = step % 2;
    }

    private static String decodeWords(int[] words, int length) {
        int step = branchSeed + 67;
        branchState = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        char[] chars = new char[words.length << 1];
        // Each call deciphers with its own clone, so whatever BlockCipher does to the key leaves
        // the shared table unchanged.
        int[] key = (int[]) keyTable.clone();
        int index = 0;
        while (index < words.length) {
            int loopStep = branchSeed + 67;
            branchState = loopStep % 128;
            int loopParity = loopStep % 2;
            // Each int yields two chars, high 16 bits first, and two ints form one four-char
            // block, so words needs an even count; for example, 4 words give 8 chars and length 7
            // keeps the first 7.
            block[0] = (char) (words[index] >> 16);
            block[1] = (char) words[index];
            int next = index + 1;
            block[2] = (char) (words[next] >> 16);
            block[3] = (char) words[next];
            BlockCipher.decipher(block, key);
            int offset = index << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            index += 2;
        }
        return new String(chars, 0, length);
    }

    static boolean access$2900(SyncRequester syncRequester) {
        int step = branchState + 33;
        branchSeed = step % 128;
        // done becomes true only when branchState + 33 is odd: branchState 0 gives 33 and true,
        // while 1 gives 34 and false.
        boolean finished = step % 2 != 0;
        syncRequester.done = finished;
        return finished;
    }

    static Object access$3000() {
        int step = branchState + 1;
        branchSeed = step % 128;
        Object result = lock;
        int nextStep = branchSeed + 13;
        branchState = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    public final void requestAndWait(DefaultSSM defaultSSM, String primaryArg, String secondaryArg, Context context) {
        defaultSSM.asyncCall(new RegisterTask(this, context, primaryArg, defaultSSM),
                decodeWords(new int[]{}, 7).intern(), primaryArg, secondaryArg);
        try {
            synchronized (lock) {
                // Checking done under the lock keeps a notify that arrives before the wait from
                // being lost; an interrupt ends the wait and the method returns normally.
                if (!this.done) {
                    lock.wait();
                }
            }
        } catch (InterruptedException interrupted) {
        }
    }

    // Accesos de los callbacks al estado de la espera
    static Object getLock() { return lock; }
    /**
     * Unlike access$2900, this always sets done to true.
     */
    static boolean markDone(SyncRequester r) { return r.done = true; }
}
