/*
 * Turns an asynchronous session-manager call into a blocking one that returns an OtpMessage.
 * request registers a listener and starts the call with the token. It then waits on a static lock
 * shared by every instance until the listener stores the response and sets done. The decode helper
 * builds the string argument passed to asyncCall from the static character table.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.OtpMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

public class SyncRequest2 {
    OtpMessage result = null;
    boolean done = false;
    static final Object lock = new Object();

    public final OtpMessage request(final DefaultSSM sessionManager, String token) {
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(BaseMessage message) {
                // A null message gives a null result, the same value request returns on interrupt.
                result = (OtpMessage) message;
                // done is written before notifyAll, so a waiter sees it true once it has
                // reacquired the lock.
                SyncRequest2.this.done = true;
                synchronized (SyncRequest2.lock) {
                    SyncRequest2.lock.notifyAll();
                }
            }
        };

        sessionManager.asyncCall(listener, decode("", true, new int[]{}).intern(), token);
        try {
            synchronized (lock) {
                // The loop rechecks done because the lock is shared: a notifyAll for another
                // instance, or a spurious wake-up, leaves this one waiting.
                while (this.done == false) {
                    lock.wait();
                }
            }

        } catch (InterruptedException e) {
            // On interrupt no response is returned; a later onResponse still writes result into
            // this object.
            return null;
        }

        return result;
    }

    // Rebuilds an obfuscated string from the shared character table.
    private static String decode(String source, boolean reverse, int[] a) {
        // Same steps as the decode in DownloadCallback2: table slice, optional chained doubling,
        // left rotation by a[3], optional reversal, then subtraction of a[2] when positive.
        int i = 0;
        byte[] bytes = source != null ? source.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : null;
        final int offset1 = a[0];
        final int length = a[1];
        int offset2 = a[2];
        final int sign = a[3];


        char[] dec1 = new char[length];
        char[] dec2 = null;

        System.arraycopy(charTable, offset1, dec1, 0, length);
        if (bytes != null) {
            dec2 = new char[length];
            char chr = 0;
            for (int j = 0; j < length; j++) {
                if (bytes[j] == 1)
                    dec2[j] = (char) (dec1[j] * 2 + 1 - chr);
                else
                    dec2[j] = (char) (dec1[j] * 2 - chr);
                chr = dec2[j];
            }


        } else {
            dec2 = dec1;
        }

        if (sign > 0) {
            char[] dec3 = new char[length];
            System.arraycopy(dec2, 0, dec3, 0, dec3.length);
            // Rotation example: length 4 and sign 1 turn abcd into bcda.
            System.arraycopy(dec3, 0, dec2, 0 + dec3.length - sign, sign);
            System.arraycopy(dec3, sign, dec2, 0, dec3.length - sign);

        }
        char[] dec4;
        if (reverse) {
            dec4 = new char[length];
            for (int j = 0; j < dec4.length; j++) {


                dec4[j] = dec2[length - j - 1];
            }


        } else {
            dec4 = dec2;
        }


        if (offset2 > 0)
            while (i < length) {
                dec4[i] -= a[2];
                i++;
            }
        String result = new String(dec4);


        return result;
    }


    private static char[] charTable;

    static void initCharTable() {
        charTable = new char[]{

        };

    }

    static {
        initCharTable();
    }

    // Accesos de los callbacks al estado de la espera
    static Object getLock() { return lock; }
    /**
     * Assigns and returns true, the same write the listener makes.
     */
    static boolean markDone(SyncRequest2 r) { return r.done = true; }
    static OtpMessage setResult(SyncRequest2 r, OtpMessage value) { return r.result = value; }
}
