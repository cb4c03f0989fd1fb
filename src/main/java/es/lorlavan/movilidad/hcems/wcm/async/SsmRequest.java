package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

public class SsmRequest {

    Boolean result = true; //se usa para devolver el resultado

    boolean done = false; //se usa para devolver el estado de finalización de operaciones en segundo plano.

    // Clave y algoritmo de cifrado
    static final Object lock = new Object();
    private static char[] keyChars = null;
    private static long key = 0;
    static
    {
        initKeys();
    }
    //Algoritmo de ofuscacion de strings
    private static String decode(final int length, final int base, final char preKey)
    {

        final char[] out = new char[length];
        for (int i = 0 ; i < out.length ; i++)
        {
            out[i] = (char) (keyChars[i + base] ^ (i * key) ^ preKey);
        }
        return new String(out);
    }
    /**
     * Sirve para inicializar las llaves de cifrado
     */
    static void initKeys()
    {
        keyChars = new char[]{};
        key = -2529157846965575733L;
    }

    public final Boolean send(DefaultSSM defaultSSM, String uuid, String subscriptionUrl, String clientId,
                              String applicationId, Context appContext, final es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2 listener) {
        defaultSSM.asyncCall(new RegistrationCallback3(this, listener, uuid, appContext), decode(8, 0, '\0').intern(), subscriptionUrl, clientId, applicationId);
        try {
            synchronized (lock) {
                if (!this.done) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            listener.onPushError(new es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault(5000, e));
        }
        return this.result;
    }

    // Accesos de los callbacks al estado de la espera
    static Object getLock() { return lock; }
    static boolean markDone(SsmRequest r) { return r.done = true; }
    static Boolean setResult(SsmRequest r, Boolean value) { return r.result = value; }
}
