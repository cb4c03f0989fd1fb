package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.listeners.ResponseCallback;

import app.hce.CipherUtil;

public class AsyncRequest {

    Boolean result = true; //se usa para devolver el resultado

    boolean done = false; //se usa para devolver el estado de finalización de operaciones en segundo plano.

    // Clave y algoritmo de cifrado

    public final Boolean send(DefaultSSM ssm, String clientID, String clientId, String clientSecret, final Context context, final ServiceListener callback, final ResponseCallback responseCallback) {
        ssm.asyncCall(new SendRequestCallback(this, callback, context, clientSecret, clientID, responseCallback), decode("").intern(), clientId);
        try {
            synchronized (AsyncRequest.lock) {
                if (!this.done) {
                    AsyncRequest.lock.wait();
                }
            }
        }
        catch (InterruptedException ex) {
            callback.onServiceError(new TimeoutFault(5000, ex));
        }
        return this.result;
    }
    static final Object lock;

    private static long key = 0;
    static
    {
        initKey();
    }

    //Algoritmo de ofuscacion de strings
    private static String decode(String value){
        char[] keyValues = (value == null)?null:value.toCharArray();

        char[] out = CipherUtil.transform(key, keyValues);

        for (int i = 4 ; i < out.length ; i++)
        {
            out[i] = (char) (out[i] ^ out[i % 4] ^ ((i-4) * key));
        }

        return new String(out, 4, out.length - 4);
    }

    /**
     * Sirve para inicializar las llaves de cifrado
     */
    static void initKey()
    {
        key = 7274375339528567329L;
    }

    static
    {
        lock = new Object();
    }

    // Accesos de los callbacks al estado de la espera
    static Object access$3000() { return lock; }
    static boolean access$3100(AsyncRequest r) { return r.done = true; }
    static Boolean access$2900(AsyncRequest r, Boolean value) { return r.result = value; }
}
