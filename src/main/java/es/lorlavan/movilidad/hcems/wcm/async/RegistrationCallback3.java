/*
 * Handles the SSM reply for an SsmRequest. When the reply is a SignedMessage whose version field
 * is 0, it builds a SimpleMessage from the token, the getIdDispositivo value, a decoded label and
 * the reply. It turns that message into JSON with the shared Gson and gives it to VolleyRequester
 * through a TokenRequestHandler, leaving UpdateListener to finish the request. A null reply or any
 * other version reports a TransportFault, stores FALSE on the owner and wakes the thread waiting
 * on SsmRequest's lock. decodeString builds the literal strings from its numeric arguments and the
 * static tables and keys.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.TokenRequestHandler;
import es.lorlavan.movilidad.hcems.csm.messages.SimpleMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignedMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;

final class RegistrationCallback3 implements ResponseListener {

   /**
    * Package-private so UpdateListener can reach the listener, owner, token and context when the
    * server answers.
    */
   final PushListener2 listener;
   final SsmRequest owner;
   final String token;
   final Context context;
   private static int stateCounter = 1;
   private static int counter;

   /**
    * decodeString reads byteTable whenever it is non-null and falls back to shortTable only when
    * it is null.
    */
   private static byte[] byteTable = {};
   private static short[] shortTable;

   private static int shiftKey = 49;
   private static int offsetKey = -1613138168;
   private static int baseOffset = 832091982;

   RegistrationCallback3(SsmRequest owner, PushListener2 listener, String token, Context context) {
      this.owner = owner;
      this.listener = listener;
      this.token = token;
      this.context = context;
   }

   // Rebuilds an obfuscated string from the byte table (or the short table when the byte table is missing)
   private static String decodeString(int bufferLength, byte coefficient, int length, int baseCode, short startKey) {
      StringBuilder sb = new StringBuilder();
      // count is length plus shiftKey; a length of -50, for example, gives -1, the value that
      // makes the count come from the table instead.
      int count = length + shiftKey;
      int extra = 0;
      int k = 1;
      boolean fromTable;
      if (count != -1) {
         fromTable = false;
      } else {
         int state = counter + 81;
         stateCounter = state % 128;
         fromTable = true;
      }

      // the length itself is stored in the table
      if (fromTable) {
         if (byteTable == null) {
            count = (short)(shortTable[baseOffset + bufferLength] + shiftKey);
         } else {
            int state = stateCounter + 49;
            counter = state % 128;
            count = (byte)(byteTable[baseOffset + bufferLength] + shiftKey);
         }
      }

      // A count of zero or below yields an empty string.
      if (count > 0) {
         int state = counter + 103;
         stateCounter = state % 128;
         int startIndex;
         if (state % 2 == 0) {
            startIndex = bufferLength << count >>> 2 >> baseOffset;
            if (!fromTable) {
               int next = counter + 1;
               stateCounter = next % 128;
            } else {
               extra = 1;
            }
         } else {
            startIndex = bufferLength + count - 2 + baseOffset;
            if (!fromTable) {
               int next = counter + 1;
               stateCounter = next % 128;
            } else {
               extra = 1;
            }
         }
         // Each later char is the previous one plus (table entry + startKey) XOR coefficient, and
         // the index walks down by one; for example, 65 plus (2 + 1) XOR 0 gives 68.
         int charIndex = startIndex + extra;
         char firstChar = (char)(baseCode + offsetKey);
         sb.append(firstChar);

         while (k < count) {
            int nextIndex;
            if (byteTable == null) {
               nextIndex = charIndex - 1;
               firstChar += (short)(shortTable[charIndex] + startKey) ^ coefficient;
               int next = stateCounter + 81;
               counter = next % 128;
            } else {
               nextIndex = charIndex - 1;
               firstChar += (byte)(byteTable[charIndex] + startKey) ^ coefficient;
            }
            charIndex = nextIndex;
            sb.append(firstChar);
            k++;
            int next = stateCounter + 73;
            counter = next % 128;
         }
      }
      return sb.toString();
   }

   @Override
   public final void onResponse(BaseMessage message) {
      SignedMessage response = (SignedMessage)message;
      // The cast runs before the null check, so a reply of another message type throws
      // ClassCastException instead of reaching the error branch below.
      if (response != null && ((BaseMessage)response).version == 0) {
         SimpleMessage messageToSend = new SimpleMessage(token,
               HceManager.getHceManager().getIdDispositivo(context),
               decodeString(-832091916, (byte)-87, -48, 1613138219, (short)44).intern(), response);
         String json = GsonHolder.getGson().toJson(messageToSend);
         TokenRequestHandler handler = new TokenRequestHandler(json, context, new UpdateListener(this));
         ServerCallback serverCallback = new ServerCallback(
               handler, handler.url, handler.label, handler.signature,
               handler.timeoutMillis, handler.context);
         new VolleyRequester().sendRequest(
               serverCallback.serviceUrl, serverCallback.serviceId,
               serverCallback.serviceKey, serverCallback.timeoutMillis,
               serverCallback.appContext, serverCallback);
         // Returns without notifying; the waiting thread stays blocked until UpdateListener
         // reports the server outcome.
         return;
      }
      listener.onPushError(new TransportFault(new CodedException(
            decodeString(-832091982, (byte)-35, 18, 1613138279, (short)-37).intern(), 5000)));
      // The result is stored before the notify, so the woken thread reads FALSE rather than the
      // earlier value.
      SsmRequest.setResult(owner, Boolean.FALSE);
      synchronized (SsmRequest.getLock()) {
         // markDone runs inside the synchronized block, so a waiter that checks done under the
         // same lock cannot miss the change.
         SsmRequest.markDone(owner);
         SsmRequest.getLock().notify();
      }
   }
}
