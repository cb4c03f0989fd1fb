/*
 * Handles the SSM reply for a BlockingRequest2. When the reply is a SecureMessage whose version
 * field is 0, it collects a decoded name, the package name, the app's versionCode and the SDK
 * version into an AppInfo. It wraps that with the token, the getIdDispositivo value and the reply
 * in an AppInfoMessage, and sends the JSON through a SignedRequestHandler whose ResultListener
 * finishes the request. Any other reply reports a TransportFault, stores FALSE and wakes the
 * waiter. decodeString turns ciphered char pairs into the literal strings.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;

import app.hce.CharCipherHelper;
import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.SignedRequestHandler;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfoMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SecureMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;

final class VersionRequestCallback implements ResponseListener {

   /**
    * Package-private so ResultListener can report to callback and finish owner.
    */
   final PushListener2 callback;
   final BlockingRequest2 owner;
   private static int stateCounter;
   /**
    * The four keys go to transform in the order keyD, keyB, keyA, keyC; changing a value or the
    * order changes every decoded string.
    */
   private static char keyB = '\uf90a';
   private static char keyD = '\u0ea2';
   private static char keyC = '\u9d1a';
   private static char keyA = '\ud8cc';
   private static int seed = 1;

   private Context context;
   private String token;

   VersionRequestCallback(BlockingRequest2 owner, PushListener2 callback, Context context, String token) {
      this.owner = owner;
      this.callback = callback;
      this.context = context;
      this.token = token;
   }

   // Deciphers the chars two at a time; the first decoded char holds the length
   private static String decodeString(String raw) {
      Object data = raw;
      if (raw != null) {
         int state = seed + 39;
         stateCounter = state % 128;
         data = raw.toCharArray();
      }
      char[] input = (char[])data;
      char[] buffer = new char[input.length];
      char[] pair = new char[2];

      int state = seed + 91;
      stateCounter = state % 128;

      // Works in pairs, so the input length must be even; buffer takes whatever pair holds after
      // each transform.
      for (int i = 0; i < input.length; i += 2) {
         pair[0] = input[i];
         pair[1] = input[i + 1];
         CharCipherHelper.transform(pair, keyD, keyB, keyA, keyC);
         buffer[i] = pair[0];
         buffer[i + 1] = pair[1];
      }
      // buffer[0] gives the length of the text that follows, so a value of 3 returns buffer[1..3];
      // it must be below the input length.
      char originalLength = buffer[0];
      return new String(buffer, 1, originalLength);
   }

   @Override
   public final void onResponse(BaseMessage message) {
      SecureMessage response = (SecureMessage)message;
      // The cast runs before the null check, so a reply of another type throws ClassCastException.
      if (response != null && response.version == 0) {
         String version;
         try {
            version = Integer.toString(
                  context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
         } catch (PackageManager.NameNotFoundException ex) {
            version = decodeString("").intern();
         }
         AppInfo appInfo = new AppInfo(
               decodeString("").intern(), context.getPackageName(), version, ConstantsHCE.getSdkVersion());
         AppInfoMessage messageToSend = new AppInfoMessage(
               token, HceManager.getHceManager().getIdDispositivo(context),
               decodeString("").intern(), response, appInfo);
         String json = GsonHolder.getGson().toJson(messageToSend);
         SignedRequestHandler handler = new SignedRequestHandler(json, context, new ResultListener(this));
         ServerCallback serverCallback = new ServerCallback(
               handler, handler.url, handler.label, handler.signature,
               handler.timeoutMillis, handler.context);
         new VolleyRequester().sendRequest(
               serverCallback.serviceUrl, serverCallback.serviceId,
               serverCallback.serviceKey, serverCallback.timeoutMillis,
               serverCallback.appContext, serverCallback);
         // No notify here; ResultListener wakes the waiting thread once the server answers.
         return;
      }
      callback.onPushError(new TransportFault(new CodedException(decodeString("").intern(), 5000)));
      // FALSE is stored before the notify, so the woken thread returns it.
      BlockingRequest2.setResult(owner, Boolean.FALSE);
      synchronized (BlockingRequest2.getLock()) {
         BlockingRequest2.markDone(owner);
         BlockingRequest2.getLock().notify();
      }
   }
}
