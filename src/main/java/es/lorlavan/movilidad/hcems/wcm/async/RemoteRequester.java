/*
 * Makes a blocking activation call to the SSM. request picks one of two selector sets according to
 * isActivation, builds the call name with writeChars, and starts DefaultSSM.asyncCall with a
 * ResponseForwarder bound to this instance. It then waits on the static lock while done is false.
 * ResponseForwarder stores a version 0 ActivationMessage through storeResponse, then marks done
 * and notifies under the same lock. The lock is shared by all instances, while response and done
 * belong to each instance; the method returns null if the wait is interrupted.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

/**
 * <p>
 * Llamada síncrona al SSM que devuelve un mensaje de activación.
 */
public class RemoteRequester {
    /**
     * Objeto para la sincronización.
     */
    final static Object lock;

    /**
     * writeChars reads its values from byteTable when it is non-null and from shortTable
     * otherwise, always indexed relative to tableOffset.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int cursorBase;
    private static int tableOffset;
    private static int decryptKey;
    static int cursor;
    static int cursorSeed;

    static {
        cursorSeed = 1;
        // The tables and keys are set in the static initializer, before the lock is created, so
        // they are ready for the first call to request.
        initTables();
        RemoteRequester.class.getName();
        lock = new Object();
        cursorSeed = (cursor + 51) % 128;
    }

    /**
     * Descifra una cadena ofuscada a partir de las tablas.
     */
    private static String writeChars(int sel0, byte b0, int b1,
                                     int sel1, short s0) {
        StringBuilder dst = new StringBuilder();
        // The output length is b1 + cursorBase, unless that sum is -1; in that case the length is
        // read from the table at tableOffset + sel0, plus cursorBase.
        int dstLen = b1 + cursorBase;
        boolean valid = dstLen == -1;
        if (valid) {
            cursor = (cursorSeed + 87) % 128;
            if (byteTable == null) {
                dstLen = (short) (shortTable[tableOffset + sel0] + cursorBase);
            } else {
                cursorSeed = (cursor + 19) % 128;
                dstLen = (byte) (byteTable[tableOffset + sel0] + cursorBase);
            }
        }
        // A length of zero or less returns an empty string.
        if (dstLen > 0) {
            cursorSeed = (cursor + 61) % 128;
            // Reading starts at sel0 + dstLen - 2 + tableOffset and moves backward one entry per
            // character.
            int dstPtr = (sel0 + dstLen - 2 + tableOffset);
            int extra;
            if (!valid) {
                cursor = (cursorSeed + 15) % 128;
                extra = 0;
            } else {
                int next = cursor + 119;
                cursorSeed = next % 128;
                extra = next % 2 != 0 ? 1 : 0;
            }
            dstPtr += extra;
            // The first character is sel1 + decryptKey, truncated to a char.
            char lastVal = (char) (sel1 + decryptKey);
            dst.append(lastVal);
            for (int i = 1; !(i >= dstLen); i++) {
                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[dstPtr] + s0);
                } else {
                    step = (short) (shortTable[dstPtr] + s0);
                }
                dstPtr--;
                // Each later character adds (table entry + s0) XOR b0 to the previous one, so a
                // first character of 65 followed by a term of 2 gives 67.
                lastVal += step ^ b0;
                dst.append(lastVal);
            }
        }
        return dst.toString();
    }

    static ActivationMessage storeResponse(RemoteRequester requester, ActivationMessage response) {
        cursorSeed = (cursor + 9) % 128;
        requester.response = response;
        cursorSeed = (cursor + 9) % 128;
        return response;
    }

    static void initTables() {
        cursorBase = 96;
        tableOffset = -1958554720;
        decryptKey = -1140066230;
        // byteTable is set to a non-null array, so writeChars takes its table values from
        // byteTable.
        byteTable = new byte[]{};
    }

    static boolean markDone(RemoteRequester requester) {
        int next = cursor + 61;
        cursorSeed = next % 128;
        if (next % 2 == 0) {
            requester.done = false;
            return false;
        }
        requester.done = true;
        return true;
    }

    static Object getLock() {
        int next = cursor + 109;
        cursorSeed = next % 128;
        Object current;
        if (next % 2 != 0) {
            current = lock;
        } else {
            current = lock;
            try {
                ((RemoteRequester) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        cursor = (cursorSeed + 81) % 128;
        return current;
    }

    /**
     * Petición al SSM.
     *
     * @param core         la capa de acceso al SSM
     * @param tvp          primer argumento de la llamada
     * @param front        segundo argumento de la llamada
     * @param isActivation si está o no activando
     * @return la respuesta, o null si se interrumpe la espera
     */
    public final ActivationMessage request(DefaultSSM core, String tvp,
                                     String front, boolean isActivation) {
        // The selectors differ only by isActivation, which picks the call name that writeChars
        // builds; sel4 and sel5 are the same in both cases.
        int sel0 =
                isActivation ? 1958554720 : 1958554727;
        int sel2 =
                isActivation ? 84 : 46;
        int sel3 =
                isActivation ? -88 : -89;
        int sel4 = 1140066330;
        short sel5 = 0;
        String decoded =
                writeChars(sel0, (byte) sel2,
                        sel3,
                        sel4, sel5).intern();
        // The forwarder holds this instance, so the reply lands in this object's response field.
        core.asyncCall(new ResponseForwarder(RemoteRequester.this),
                decoded, tvp, front);
        try {
            synchronized (lock) {
                // done is read under the same lock that ResponseForwarder holds while setting it,
                // so a reply that arrives before the wait starts is not lost.
                if (!done) {
                    lock.wait();
                }
            }
        } catch (InterruptedException ie) {
            // An interrupted wait returns null even if a response arrives later.
            return null;
        }
        // response stays null when the reply's version is not 0, because only version 0 messages
        // are stored.
        return response;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Datos temporales
    /**
     * Resultado almacenado.
     */
    ActivationMessage response = null;
    /**
     * Bandera para control interno de las esperas.
     */
    boolean done = false;
}
