/*
 * Blocks a caller until an asynchronous SSM call with two arguments finishes: execute hands
 * asyncCall a VersionRequestCallback that holds this request, then waits on the class-wide lock.
 * ResultListener later calls setResult, then markDone and notify while holding getLock(), and
 * execute returns the stored result.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

public class BlockingRequest2 {

   boolean done = false;
   /**
    * Mixed into every char by decodeText; only its low 16 bits survive the cast back to char.
    */
   private static long seed;
   static int counter;
   static int stateCounter = 1;

   static final Object lock;

   Boolean result = true;

   static {
      initSeed();
      BlockingRequest2.class.getName();
      lock = new Object();
      int state = counter + 3;
      stateCounter = state % 128;
      if (state % 2 == 0) {
         ((BlockingRequest2)null).superHashCode();
      }
   }

   static void initSeed() {
      seed = 2348067427472494536L;
   }

   static Object getLock() {
      int state = stateCounter + 101;
      counter = state % 128;
      Object current = lock;
      int next = stateCounter + 47;
      counter = next % 128;
      return current;
   }

   // The first char is the key; every following char is XORed with its position times the key and the seed
   private static String decodeText(String raw) {
      Object data = raw;
      int state = counter + 29;
      stateCounter = state % 128;
      if (raw != null) {
         int next = counter + 37;
         stateCounter = next % 128;
         data = raw.toCharArray();
         if (next % 2 == 0) {
            ((BlockingRequest2)null).superHashCode();
         }
      }
      char[] chars = (char[])data;
      // raw needs at least the key char; the result is one char shorter than raw.
      char key = chars[0];
      char[] decoded = new char[chars.length - 1];
      for (int j = 1; j < chars.length; j++) {
         // For j 2 and key 3, chars[2] is XORed with 6 and then with the seed.
         decoded[j - 1] = (char)(chars[j] ^ (key * j) ^ seed);
      }
      return new String(decoded);
   }

   static Boolean setResult(BlockingRequest2 request, Boolean value) {
      int state = stateCounter + 101;
      counter = state % 128;
      request.result = value;
      int next = counter + 53;
      stateCounter = next % 128;
      return value;
   }

   /**
    * Parity decides the outcome: with stateCounter 3, state is 20, so done becomes true; an odd
    * sum stores false and returns false.
    */
   static boolean markDone(BlockingRequest2 request) {
      int state = stateCounter + 17;
      counter = state % 128;
      if (state % 2 == 0) {
         request.done = true;
         return true;
      }
      request.done = false;
      return false;
   }

   // Starts the asynchronous call and blocks until a callback reports the result
   public final Boolean execute(DefaultSSM ssm, String token, String firstArg, String secondArg, Context context,
         PushListener2 listener) {
      ssm.asyncCall(new VersionRequestCallback(this, listener, context, token), decodeText("").intern(),
            firstArg, secondArg);
      try {
         synchronized (lock) {
            if (!done) {
               lock.wait();
            }
         }
      } catch (InterruptedException ex) {
         // An interrupt reports a TransportFault with code 5000 to the listener and returns the
         // current result, which is TRUE unless a callback has already stored FALSE.
         listener.onPushError(new TransportFault(5000, ex));
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
