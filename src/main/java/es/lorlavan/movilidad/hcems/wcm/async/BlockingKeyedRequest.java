/*
 * Turns an asynchronous SSM call into a blocking one: execute hands asyncCall a DeviceRegistrar
 * that holds this request, then waits on a class-wide lock until done is set. The static helpers
 * setResult, markDone and getLock let another object store the result, flag completion and reach
 * the lock it has to notify. Because the lock is static, a notify wakes one thread waiting on it,
 * whichever instance that thread belongs to. decodeString rebuilds text from the static char
 * table, steered by a four-value parameter array.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.listeners.StringPairCallback;

public class BlockingKeyedRequest {

   /**
    * Read by execute inside the lock, so a completion that lands before the wait starts is seen
    * and the wait is skipped.
    */
   boolean done = false;
   private static char[] decodedChars;
   static int counter;
   static int stateCounter = 1;

   static final Object lock;

   /**
    * Starts as TRUE, so execute returns TRUE if it wakes or is interrupted before any setResult
    * call.
    */
   Boolean result = true;

   static {
      initChars();
      BlockingKeyedRequest.class.getName();
      lock = new Object();
      int state = counter + 107;
      stateCounter = state % 128;
   }

   static void initChars() {
      decodedChars = new char[]{};
   }

   static Boolean setResult(BlockingKeyedRequest request, Boolean value) {
      int state = counter + 77;
      stateCounter = state % 128;
      request.result = value;
      return value;
   }

   static boolean markDone(BlockingKeyedRequest request) {
      int state = stateCounter + 41;
      counter = state % 128;
      request.done = true;
      return true;
   }

   static Object getLock() {
      int state = stateCounter + 47;
      counter = state % 128;
      Object current = lock;
      int next = stateCounter + 125;
      counter = next % 128;
      return current;
   }

   // params: offset and length in the char table, value to subtract, rotation
   private static String decodeString(String data, boolean reverse, int[] params) {
      try {
         int i = 0;
         byte[] src = (byte[])(data != null ? data.getBytes("ISO-8859-1") : data);
         int offset = params[0];
         int length = params[1];
         int negCode = params[2];
         int maxIdx = params[3];
         char[] table = decodedChars;
         char[] source = new char[length];
         System.arraycopy(table, offset, source, 0, length);
         char[] original;
         if (src == null) {
            original = source;
         } else {
            // each byte supplies the low bit of a delta-encoded char
            original = new char[length];
            char prevValue = '\0';
            for (int k = 0; k < length; k++) {
               if (src[k] == 1) {
                  // Worked example: source[k] 5, bit 1 and previous char 3 give (10 + 1) - 3 = 8,
                  // and 8 becomes the previous value for the next char.
                  original[k] = (char)((source[k] << 1) + 1 - prevValue);
               } else {
                  original[k] = (char)((source[k] << 1) - prevValue);
               }
               prevValue = original[k];
            }
         }
         if (maxIdx > 0) {
            int state = stateCounter + 29;
            counter = state % 128;
            if (state % 2 == 0) {
               // rotate the chars by maxIdx positions
               char[] temp = new char[length];
               System.arraycopy(original, 0, temp, 0, length);
               // Left rotation: with length 5 and maxIdx 2, splitPoint is 3, temp[0..1] move to
               // positions 3..4 and temp[2..4] move to 0..2, so abcde becomes cdeab; maxIdx must
               // not exceed length.
               int splitPoint = length - maxIdx;
               System.arraycopy(temp, 0, original, splitPoint, maxIdx);
               System.arraycopy(temp, maxIdx, original, 0, splitPoint);
            } else {
               char[] temp = new char[length];
               System.arraycopy(original, 1, temp, 0, length);
               System.arraycopy(temp, 1, original, length % maxIdx, maxIdx);
               System.arraycopy(temp, maxIdx, original, 1, length << maxIdx);
            }
         }
         char[] reversed;
         if (reverse) {
            reversed = new char[length];
            for (int k = 0; k < length; k++) {
               reversed[k] = original[length - k - 1];
            }
         } else {
            reversed = original;
         }
         // Subtracts params[2] from every char, so 100 minus 3 gives 97; a value of zero or below
         // leaves the chars unchanged.
         if (negCode > 0) {
            for (; i < length; i++) {
               int state = stateCounter + 97;
               counter = state % 128;
               reversed[i] -= params[2];
            }
         }
         return new String(reversed);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Starts the asynchronous call and blocks until a callback reports the result
   public final Boolean execute(DefaultSSM ssm, String token, String firstArg, Context context,
         PushListener2 listener, StringPairCallback pairCallback) {
      ssm.asyncCall(new DeviceRegistrar(this, listener, context, token, pairCallback),
            decodeString("", false, new int[]{}).intern(), firstArg);
      try {
         synchronized (lock) {
            if (!done) {
               lock.wait();
            }
         }
      } catch (InterruptedException ex) {
         // An interrupt ends the wait, reports a TransportFault with code 5000 and the exception
         // to the listener, and returns whatever result holds at that moment.
         listener.onPushError(new TransportFault(5000, ex));
      }
      return result;
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call, so checked throwables such as
      // UnsupportedEncodingException pass through unchanged; the declared return type only lets
      // callers write throw rethrow(...).
      throw (T)thrown;
   }
}
