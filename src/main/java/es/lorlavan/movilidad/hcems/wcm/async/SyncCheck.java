/*
 * Turns an asynchronous ssm call into a blocking one. fetchResult starts the call with a
 * RegistrationHandler bound to this instance, then waits on the class-wide lock until a callback
 * sets done. Callbacks store result first, then set done and notify under the lock. The access$
 * methods give the other callbacks a way to reach the lock, the done flag and the result.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.listeners.ConnectCallback;

import app.hce.BlockCipher;

public class SyncCheck {
	private static int[] keyTable;
	static int lockCounter;
	/**
	 * Every instance shares this lock, so notifyAll wakes all waiters and each one rechecks its
	 * own done flag.
	 */
	static final Object lock;
	static int stateCounter;
	/**
	 * The default true is returned when completion is signalled without a result being stored, as
	 * access$3100 does.
	 */
	Boolean result = Boolean.valueOf(true);
	boolean done = false;

	static {
		stateCounter = 1;
		initKey();
		lock = new Object();
		int step = lockCounter + 63;
		stateCounter = step % 128;
	}

	// Decodes an obfuscated string block by block with the key table.
	private static String decodeString(int[] encoded, int length) {
		char[] block = new char[4];
		char[] chars = new char[encoded.length << 1];
		// Works on a clone, so the shared table is left unchanged whatever do__2 does with the
		// key.
		int[] key = (int[])keyTable.clone();
		int index = 0;

		while(true) {
			boolean hasMore = index < encoded.length;
			if(!hasMore) {
				return new String(chars, 0, length);
			}

			int step = stateCounter + 119;
			lockCounter = step % 128;
			if(step % 2 != 0) {
				;
			}

			// Each pair of ints holds four chars, high 16 bits first, which are deciphered in
			// place and written from twice the index. encoded must have an even length, and the
			// output is cut to length.
			block[0] = (char)(encoded[index] >> 16);
			block[1] = (char)encoded[index];
			int next = index + 1;
			block[2] = (char)(encoded[next] >> 16);
			block[3] = (char)encoded[next];
			BlockCipher.do__2(block, key);
			int position = index << 1;
			char first = block[0];
			chars[position] = first;
			chars[position + 1] = block[1];
			chars[position + 2] = block[2];
			chars[position + 3] = block[3];
			int previous = lockCounter;
			int nextStep = previous + 115;
			stateCounter = nextStep % 128;
			if(nextStep % 2 != 0) {
				;
			}

			index += 2;
		}
	}

	static void initKey() {
		keyTable = new int[0];
	}

	public final Boolean fetchResult(DefaultSSM ssm, String value, String name, Context context, ConnectCallback callback) {
		RegistrationHandler handler = new RegistrationHandler(this, context, callback);
		// String.valueOf turns a null value into the text null instead of passing null.
		ssm.asyncCall(handler, decodeString(new int[0], 11).intern(), name, String.valueOf(value));

		// Blocks until the callback reports completion.
		try {
			// An interrupt ends the wait, and whatever result holds at that moment is returned,
			// initially true.
			synchronized(lock) {
				// The loop rechecks done after every wake-up, since a notifyAll may be meant for
				// another instance. If the callback already finished, there is no wait at all.
				while(!this.done) {
					lock.wait();
				}
			}
		} catch (InterruptedException e) {
		}

		return this.result;
	}

	// Accesos de los callbacks al estado de la espera
	static Object access$3000() { return lock; }
	/**
	 * Only marks the instance finished. The caller notifies on the lock afterwards.
	 */
	static boolean access$3100(SyncCheck r) { return r.done = true; }
	static Boolean access$2900(SyncCheck r, Boolean value) { return r.result = value; }
}
