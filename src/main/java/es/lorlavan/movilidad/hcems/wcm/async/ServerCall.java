/*
 * Turns an asynchronous DefaultSSM call into a blocking one. send starts the call with a
 * RegistrationCallback, then waits on a class-wide lock until the callback sets done. The callback
 * stores the outcome in result before setting done, and send returns that result. An instance can
 * be used once only: done is never reset, so a second send returns without waiting.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

public class ServerCall {
    /**
     * Shared by all instances, so a notifyAll for one call wakes every waiting send.
     */
    static final Object lock = new Object();

    private static char[] keyChars = {};
    // Clave y algoritmo de cifrado
    private static int sequence = 250;
    /**
     * Nothing shown assigns this, so decode takes only its first branch, which walks the input
     * backwards like RegisterTask's decode but subtracts 250.
     */
    private static boolean checkFlag = true;
    private static boolean ok = true;

    /**
     * Starts as true, so send returns true unless a callback writes false.
     */
    Boolean result = true; //se usa para devolver el resultado

    boolean done = false; //se usa para devolver el estado de finalización de operaciones en segundo plano.

    //Algoritmo de ofuscacion de strings
    private static String decode(final int shift, final int[] missingKey, String missingString, String value){
        try
        {
            byte[] values = (value == null)?null:value.getBytes("ISO-8859-1");
            char[] keyValues = (missingString == null)?null:missingString.toCharArray();
            final char[] lKeyChars = keyChars;
            final int lseq = sequence;
            boolean local_check = checkFlag;
            String returnedString = null;
            if (local_check)
            {
                char[] out = new char[values.length];
                for (int i = 0 ; i < out.length ; i++)
                    out[i] = (char)(lKeyChars[values[(out.length - 1) - i] + shift] - lseq);
                returnedString = new String(out);
            }
            else
            {
                if (ok)
                {
                    char[] out = new char[keyValues.length];
                    for (int i = 0 ; i < out.length ; i++)
                        out[i] = (char)(lKeyChars[keyValues[(out.length - 1) - i] - shift] - lseq);
                    returnedString = new String(out);
                }
                else
                {
                    char[] out = new char[missingKey.length];
                    for (int i = 0 ; i < out.length ; i++)
                        out[i] = (char)(lKeyChars[missingKey[(out.length - 1) - i] - shift] - lseq);
                    returnedString = new String(out);
                }
            }
            return returnedString;
        }
        catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public final Boolean send(DefaultSSM defaultSSM, String deviceID, String serviceId,
                              String eServiceId, Context appContext, final es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2 listener) {
        defaultSSM.asyncCall(new RegistrationCallback(this, listener, appContext, deviceID, defaultSSM), decode(127, null, null, "").intern(), serviceId, eServiceId);
        try {
            // done is checked under the lock, so a callback that finishes before this block is
            // entered is not missed. The loop also waits again after spurious wakeups or wakeups
            // meant for other instances.
            synchronized (lock) {
                while (!this.done) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
           // After an interrupt, the listener gets a TransportFault with code 5000 and send
           // returns whatever result holds, which is true if no callback has written it.
           listener.onPushError(new es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault(5000, e));
        }
        return this.result;
    }

    // Relanza la excepción sin tener que declararla
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Accesos de los callbacks al estado de la espera
    static Object access$3100() { return lock; }
    /**
     * Sets done without taking the lock or notifying; callers must do both to wake send.
     */
    static boolean access$3000(ServerCall r) { return r.done = true; }
    static Boolean access$2900(ServerCall r, Boolean value) { return r.result = value; }
}
