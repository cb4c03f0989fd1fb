/*
 * Blocking wrapper around an ssm asyncCall. fetchResponse starts the call with a ResponseCallback
 * bound to this instance and waits on the class-wide lock until done is set. It then returns the
 * stored EmptyMessage, or null if the reply's version was not 0 or the wait was interrupted.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.EmptyMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

public class SyncRequest {
	static int stateCounter;
	private static int initState;
	static final Object lock;
	static int lockCounter;
	EmptyMessage response = null;
	boolean done = false;

	static {
		lockCounter = 1;
		initKey();
		lock = new Object();
		int step = stateCounter + 49;
		lockCounter = step % 128;
	}

	static void initKey() {
		initState = 156;
	}

	// Decodes an obfuscated string by shifting, rotating and optionally reversing its chars.
	private static String decodeString(String encoded, int rotation, int offset, boolean reverse, int length) {
		// encoded must have at least length chars. Each char becomes source + offset - initState;
		// with offset 265 and initState 156 that adds 109.
		char[] source = encoded != null ? encoded.toCharArray() : null;
		char[] shifted = new char[length];
		for(int index = 0; index < length; ++index) {
			shifted[index] = (char)(source[index] + offset);
			shifted[index] -= initState;
		}

		if(rotation > 0) {
			int step = stateCounter + 35;
			lockCounter = step % 128;
			char[] copy = new char[length];
			System.arraycopy(shifted, 0, copy, 0, length);
			// Rotates left by rotation. With length 4 and rotation 1, a b c d becomes b c d a:
			// copy[0] goes to index 3 and copy[1..3] moves to the front.
			int split = length - rotation;
			System.arraycopy(copy, 0, shifted, split, rotation);
			System.arraycopy(copy, rotation, shifted, 0, split);
			int nextStep = stateCounter + 49;
			lockCounter = nextStep % 128;
		}

		char[] result;
		if(reverse) {
			result = new char[length];
			int index = 0;
			while(index < length) {
				int step = lockCounter + 121;
				stateCounter = step % 128;
				// When the step is even, result is filled from the end of shifted, which reverses
				// it.
				if(step % 2 == 0) {
					result[index] = shifted[length - index - 1];
					index++;
				} else {
					result[index] = shifted[length % index << 1];
					index += 109;
				}
				int nextStep = stateCounter + 11;
				lockCounter = nextStep % 128;
			}
		} else {
			result = shifted;
		}

		return new String(result);
	}

	public final EmptyMessage fetchResponse(DefaultSSM ssm, String first, String second) {
		// second is lower-cased with the default locale before the call.
		ssm.asyncCall(new ResponseCallback(this), decodeString("", 1, 265, true, 4).intern(), first, second.toLowerCase());

		// Blocks until the callback reports completion.
		try {
			synchronized(lock) {
				// The wait happens at most once. If the callback has already set done, the wait is
				// skipped.
				if(!this.done) {
					lock.wait();
				}
			}
		} catch (InterruptedException e) {
			// An interrupt returns null, the same value as a reply whose version is not 0.
			return null;
		}
		return this.response;
	}
}
