/*
 * Handles the DefaultSSM reply for ServerCall.send and either ends that call with a failure or
 * posts the registration data to a server. A null reply, or one whose version is not 0, is
 * reported to the PushListener2 as a TransportFault with code 5000; the ServerCall result is then
 * set to false and its waiter is woken. Otherwise the token, device id, package name, version code
 * and SDK version are wrapped in a SettableAppMessage, serialized with Gson and sent through
 * VolleyRequester, with a LibraryDownloadListener on this callback receiving the outcome.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.callback.StreamResponseHandler;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.cache.NetworkResponseHandler;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.messages.SettableAppMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.NotifyMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;

import app.hce.CharCipherHelper;

final class RegistrationCallback implements es.lorlavan.movilidad.hcems.ssm.ResponseListener {
    final Context appContext;
    final DefaultSSM ssm;
    final PushListener2 listener;
    final ServerCall serverCall;
    final String token;
    /**
     * These four keys are passed to CharCipherHelper.transform in the order B, E, A, D.
     */
    private static char keyA = '\u40d9';
    private static char keyB = '\u116c';
    private static char keyD = '\u0d95';
    private static char keyE = '\u025c';

    //Algoritmo de ofuscacion de strings
    private static String decode(final String s) {
        // Input is transformed two characters at a time, so its length must be even. The first
        // decoded character gives the length of the result: six decoded characters starting with 4
        // yield characters 1 to 4.
        final char[] chars = (s == null) ? null : s.toCharArray();
        final char[] decoded = new char[chars.length];
        final char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CharCipherHelper.transform(pair, RegistrationCallback.keyB, RegistrationCallback.keyE, RegistrationCallback.keyA, RegistrationCallback.keyD);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }

    @Override
    public final void onResponse(final BaseMessage ssmResponse) {
        final NotifyMessage response = (NotifyMessage) ssmResponse;
        if (response == null || response.version != 0) {
            this.listener.onPushError(new TransportFault(new CodedException(decode("").intern(), 5000)));
            // result is written before done, so the thread in ServerCall.send that sees done under
            // the lock also sees false.
            this.serverCall.result = false;
            synchronized (ServerCall.lock) {
                this.serverCall.done = true;
                // notifyAll is used because the lock is static and shared by every ServerCall;
                // each waiter rechecks its own done flag.
                ServerCall.lock.notifyAll();
                return;
            }
        }
        String value;
        try {
            value = Integer.toString(this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0).versionCode);
        }
        catch (PackageManager.NameNotFoundException ex) {
            value = decode("").intern();
        }
        value = GsonHolder.getGson().toJson(new SettableAppMessage(this.token, HceManager.getHceManager().getIdDispositivo(this.appContext), decode("").intern(), response, new AppInfo(decode("").intern(), this.appContext.getPackageName(), value, ConstantsHCE.getSdkVersion())));
        final StreamResponseHandler handler = new StreamResponseHandler(value, this.appContext, new LibraryDownloadListener(this));
        final NetworkResponseHandler request = new NetworkResponseHandler(handler, handler.url, handler.method, handler.requestId, handler.timeout, handler.context);
        // This path leaves ServerCall.done unset, so ServerCall.send keeps waiting after this
        // method returns.
        new VolleyRequester().sendRequest(request.url, request.path, request.token, request.timeoutMs, request.context, request);
    }

    RegistrationCallback(final ServerCall serverCall, final PushListener2 listener, final Context appContext, final String token, final DefaultSSM ssm) {
        this.serverCall = serverCall;
        this.listener = listener;
        this.appContext = appContext;
        this.token = token;
        this.ssm = ssm;
    }
}
