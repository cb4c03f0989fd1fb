/*
 * Handles the session manager's reply to the call started by DownloadRequest.execute and starts
 * the next request. onResponse checks the SecureMessage and builds an AppInfoMessage from it. That
 * message also carries the app's package name and version code, the SDK version and the device id.
 * It is serialized with Gson and sent through VolleyRequester with a ResultHandler wrapping this
 * listener. On a bad reply the waiting DownloadRequest is failed here; otherwise it stays blocked
 * until a later callback sets done.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.ResponseHandler;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfoMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SecureMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.VoidCallback;

final class VersionCheckListener implements ResponseListener {
    /**
     * The DownloadRequest whose result and done flag this listener sets on failure.
     */
    final DownloadRequest owner;
    final PushListener2 listener;
    final Context context;
    final String appId;
    final DefaultSSM ssm;
    final VoidCallback config;

    VersionCheckListener(DownloadRequest owner, PushListener2 listener, Context context, String appId, DefaultSSM ssm, VoidCallback config) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.appId = appId;
        this.ssm = ssm;
        this.config = config;
    }

    /**
     * Only the low 16 bits matter, because decode casts each result to char.
     */
    private static long key;

    // The first character of the encoded string seeds the XOR key for the rest.
    private static String decode(String input) {
        char[] chars = (input != null) ? input.toCharArray() : null;
        // The first character is a per-position multiplier and is dropped from the output, so
        // input must hold at least one character.
        char c1 = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++)
            decoded[i - 1] = (char) (chars[i] ^ i * c1 ^ key);
        return new String(decoded);
    }

    static {
        key = 4589179192686467044L;
    }


    @Override
    public final void onResponse(BaseMessage message) {
        SecureMessage secureMessage = (SecureMessage) message;
        String versionCode;
        // The message must be non-null with version 0; anything else fails the download with code
        // 5000.
        if (secureMessage == null || secureMessage.version != 0) {
            this.listener.onPushError(new TransportFault(new CodedException(decode("").intern(), 5000)));
            // FALSE is stored before done and the notify, so execute returns FALSE when it wakes.
            this.owner.result = Boolean.FALSE;
            synchronized (DownloadRequest.lock) {
                this.owner.done = true;
                DownloadRequest.lock.notifyAll();
            }


            (new ReportSender(this.context, this.appId, HceManager.getHceManager().getIdDispositivo(this.context),
                    (HceManager.getEntorno(this.context) == 1003) ? 1 : 2)).reportFailure(ErrorType.LIB_DOWNLOAD, 5000,
                    new Exception(decode("")
                            .intern()));
            // Returning here keeps a failed reply from also sending the app info request.
            return;
        }
        try {
            // Flags 0 asks for the basic PackageInfo; a missing package falls back to a decoded
            // constant version string.
            PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            versionCode = Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = decode("").intern();
        }
        AppInfo appInfo = new AppInfo(decode("").intern(), this.context.getPackageName(), versionCode, ConstantsHCE.getSdkVersion());


        AppInfoMessage appMessage = new AppInfoMessage(this.appId, HceManager.getHceManager().getIdDispositivo(this.context), decode("").intern(), secureMessage, appInfo);


        // The whole message, including the SecureMessage reply, becomes the JSON string given to
        // ResponseHandler.
        String json = GsonHolder.getGson().toJson(appMessage);


        ResponseHandler v = new ResponseHandler(json, this.context, new ResultHandler(this));
        // ServerCallback copies the handler's url, code, firma, timeout and context, and is also
        // the callback passed as the last argument to sendRequest.
        ServerCallback sc = new ServerCallback(v, v.url, v.code, v.firma, v.timeoutMs, v.context);
        (new VolleyRequester()).sendRequest(sc.serviceUrl, sc.serviceId, sc.serviceKey, sc.timeoutMillis, sc.appContext, sc);
    }
}
