/*
 * Handles the reply to a registration call made through DefaultSSM and posts it to a server over
 * VolleyRequester. When the reply is unusable, it releases the thread blocked in SyncRequester. A
 * valid NotifyMessage is combined with the token, the device id from HceManager and the app's
 * package name and version code into a SettableAppInfoMessage. That message is serialized with the
 * shared Gson instance and sent through a ResultHandler, which reports to a ResponseListener
 * wrapping this task; that listener marks the SyncRequester done later.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.callback.ResultHandler;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.SettableAppInfoMessage;
import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.NotifyMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;

final class RegisterTask implements es.lorlavan.movilidad.hcems.ssm.ResponseListener {

    private final static int keyOffset = 223;
    /**
     * Nothing shown assigns this, so it stays true and decode takes only its first branch.
     */
    private static boolean flag = true;
    // Clave y algoritmo de cifrado
    private static char[] keyChars = {};
    private static boolean ok = true;

    /**
     * The waiter that onResponse and ResponseListener mark done and wake through SyncRequester's
     * shared lock.
     */
    final SyncRequester requester;

    /**
     * Sent as the first field of the outgoing SettableAppInfoMessage.
     */
    private String token;

    private Context appContext;

    /**
     * ResponseListener reads this to issue the follow-up asyncCall.
     */
    final DefaultSSM ssm;

    //Algoritmo de ofuscacion de strings
    private static String decode(final int shift, final int[] missingKey, String missingString, String value){
        try
        {
            // ISO-8859-1 maps each input character to one byte; a failure here is rethrown
            // unchecked through sneakyThrow.
            byte[] values = (value == null)?null:value.getBytes("ISO-8859-1");
            char[] keyValues = (missingString == null)?null:missingString.toCharArray();
            final char[] lKeyChars = keyChars;
            final int lseq = keyOffset;
            boolean local_check = flag;
            String returnedString = null;
            if (local_check)
            {
                // The input is walked from last byte to first, and each byte plus shift indexes
                // keyChars before keyOffset is subtracted. With shift 127, a byte of 10 picks
                // keyChars[137] minus 223.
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

    RegisterTask(SyncRequester syncRequester, Context applicationContext, String s, DefaultSSM defaultSSM) {
        this.requester = syncRequester;
        this.appContext = applicationContext;
        this.token = s;
        this.ssm = defaultSSM;
    }
    
    /**
     * Each early exit marks the requester done and notifies under the same lock the caller waits
     * on; without that, the caller would stay blocked. notify wakes only one waiting thread.
     */
    @Override
    public final void onResponse(final BaseMessage ssmResponse) {
        final NotifyMessage response = (NotifyMessage) ssmResponse;
        if (response == null || response.version != 0) {
            synchronized (SyncRequester.getLock()) {
                SyncRequester.markDone(this.requester);
                SyncRequester.getLock().notify();
                return;
            }
        }
        if (response.message == null) {
            synchronized (SyncRequester.getLock()) {
                SyncRequester.markDone(this.requester);
                SyncRequester.getLock().notify();
                return;
            }
        }
        String value;
        try {
            // If the lookup of this app's own package fails, a decoded constant is used instead,
            // so a version string is always sent.
            value = Integer.toString(this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0).versionCode);
        }
        catch (PackageManager.NameNotFoundException ex) {
            value = decode(127, null, null, "").intern();
        }
        value = GsonHolder.getGson().toJson(new SettableAppInfoMessage(this.token, HceManager.getHceManager().getIdDispositivo(this.appContext), decode(127, null, null, "").intern(), response, new AppInfo(decode(127, null, null, "").intern(), this.appContext.getPackageName(), value, ConstantsHCE.getSdkVersion())));
        // The ServerCallback copies url, prefix, signature, timeout and context out of the handler
        // and is itself passed as the callback to sendRequest, so the reply goes to the handler
        // and from there to ResponseListener.
        final ResultHandler handler = new ResultHandler(value, this.appContext, new ResponseListener(this));
        final ServerCallback request = new ServerCallback(handler, handler.url, handler.prefix, handler.firma, handler.timeoutMs, handler.context);
        new VolleyRequester().sendRequest(request.serviceUrl, request.serviceId, request.serviceKey, request.timeoutMillis, request.appContext, request);
    }

    // Relanza la excepción sin tener que declararla
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and T is inferred as RuntimeException at the call site, so
        // checked exceptions leave without being declared. Callers write throw sneakyThrow(ex) so
        // the compiler sees the method end.
        throw (T) thrown;
    }
}
