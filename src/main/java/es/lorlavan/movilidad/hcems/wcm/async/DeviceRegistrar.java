/*
 * Turns a successful SSM response into a device registration sent to the server. For a version 0
 * response it collects the package name and version code, builds an app-info message with the
 * token, the device id and the SSM secure message, serializes it with Gson and sends it through a
 * Volley request whose reply goes to RegistrationListener. Any other response reports a transport
 * fault with code 5000, sets the owner's result to FALSE and marks the owner done under
 * BlockingKeyedRequest's lock. The waiting owner is therefore released either here on failure or
 * later by RegistrationListener, whose three callbacks each mark it done and notify.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.PinRequestHandler;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfoMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SecureMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.StringPairCallback;

import app.hce.CipherUtil;

/**
 * <p>
 * Listener de la respuesta del SSM que envía al servidor la información de
 * la aplicación y del dispositivo.
 */
final class DeviceRegistrar implements ResponseListener {
    /**
     * Propietario.
     */
    final BlockingKeyedRequest owner;
    /**
     * Listener de push.
     */
    final PushListener2 listener;
    /**
     * Contexto de la aplicación.
     */
    private Context context;
    /**
     * Token.
     */
    private String token;
    /**
     * Un slot para almacenar el resultado de la operación.
     */
    final StringPairCallback resultSink;

    /**
     * Inicializa los campos internos del objeto.
     *
     * @param o el objeto que aguarda oir los resultados
     * @param l el listener de push
     * @param c el contexto de la aplicación
     * @param t el token
     * @param r el sumidero del resultado
     */
    DeviceRegistrar(BlockingKeyedRequest o, PushListener2 l,
                    Context c, String t, StringPairCallback r) {
        // owner, listener and resultSink are package-visible and final because
        // RegistrationListener reads them through this object once the server answers.
        this.owner = o;
        this.listener = l;
        this.context = c;
        this.token = t;
        this.resultSink = r;
    }

    /**
     * Key passed to CipherUtil.decrypt and also mixed into every decoded character by
     * decodeString.
     */
    private static long decryptKey;
    private static int cursor;
    private static int cursorSeed;

    /**
     * Descifra una cadena ofuscada.
     */
    private static String decodeString(String encodedValue) {
        char[] src = null;
        if (!(encodedValue == null)) {
            src = encodedValue.toCharArray();
        }
        // The decrypted array carries four leading key characters that feed the per-character XOR
        // below.
        char[] dst = CipherUtil.decrypt(decryptKey, src);
        for (int i = 4; !(i >= dst.length); i++) {
            cursorSeed = (cursor + 31) % 128;
            // Each character from index 4 on is XORed with one of the first four characters,
            // cycling by i % 4, and with (i - 4) * decryptKey truncated to a char.
            dst[i] = (char) (dst[i % 4] ^ dst[i] ^ (((i - 4) * decryptKey)));
            cursorSeed = (cursor + 1) % 128;
        }
        // The four key characters are dropped, so a decrypted array of 10 characters yields a
        // 6-character string.
        return new String(dst, 4, dst.length - 4);
    }

    static {
        decryptKey = (long) -1675485442338888201l;
        cursorSeed = 1;
    }

    @Override
    public final void onResponse(BaseMessage m2) {
        // The cast comes before the null check, so a null response goes to the failure branch,
        // while any non-SecureMessage would throw ClassCastException here.
        SecureMessage sm = (SecureMessage) m2;
        if (sm != null && sm.version == 0) {
            String version = null;
            try {
                // The version code is read from the package's own PackageInfo; if the package
                // cannot be found, a decoded constant is used instead.
                version = Integer.toString(context.getPackageManager().
                        getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                version = decodeString("")
                        .intern();
            }
            AppInfo appInfo =
                    new AppInfo(
                            decodeString("")
                                    .intern(),
                            context.getPackageName(), version,
                            ConstantsHCE.getSdkVersion());
            AppInfoMessage appInfoMessage =
                    new AppInfoMessage(token,
                            HceManager.getHceManager()
                                    .getIdDispositivo(context), decodeString("")
                            .intern(),
                            sm, appInfo);
            // The whole AppInfoMessage, including the SSM message, becomes the JSON request body.
            String json = GsonHolder.getGson().toJson(appInfoMessage);
            // RegistrationListener wraps this object so the server reply can reach owner, listener
            // and resultSink.
            PinRequestHandler pinRequestHandler = new PinRequestHandler(json, context,
                    new RegistrationListener(this));
            // ServerCallback takes the handler's URL, label, signature, timeout and context, and
            // the same values are then handed to the Volley request.
            ServerCallback serverCallback = new ServerCallback(pinRequestHandler,
                    pinRequestHandler.url, pinRequestHandler.label,
                    pinRequestHandler.signature, pinRequestHandler.timeoutMillis,
                    pinRequestHandler.context);
            // On this path the method returns without marking the owner done; that is left to
            // RegistrationListener's callbacks.
            new VolleyRequester().sendRequest(serverCallback.serviceUrl,
                    serverCallback.serviceId, serverCallback.serviceKey,
                    serverCallback.timeoutMillis,
                    serverCallback.appContext, serverCallback);
        } else {
            listener.onPushError(new TransportFault(new CodedException(decodeString("")
                    .intern(), 5000)));
            // The result is set before markDone so the waiting thread reads FALSE once it is
            // woken.
            BlockingKeyedRequest.setResult(owner, Boolean.FALSE);
            synchronized (BlockingKeyedRequest.getLock()) {
                BlockingKeyedRequest.markDone(owner);
                // notify, not notifyAll, so only one thread waiting on the shared lock is woken.
                BlockingKeyedRequest.getLock().notify();
            }
        }
    }
}
