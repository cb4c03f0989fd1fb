/*
 * Sends one asynchronous SSM call built from a component id and the fields of a Comp record, then
 * blocks the calling thread until that call's handler marks this instance ready, and returns the
 * CodeMessage it stored. A single static lock is shared by every instance, so each waiter rechecks
 * its own ready flag after a wakeup. Package-level static accessors expose the lock and let
 * callbacks set ready and result. decode builds strings from the static temp table.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Comp;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CodeMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.ssm.SsmText;

import java.io.UnsupportedEncodingException;

public class ComponentFetcher {
	static int index;
	static final Object lock;
	private static char[] temp;
	static int tick;
	CodeMessage result = null;
	/**
	 * Written from the response thread; fetchComponent reads result only after it sees ready
	 * become true while holding lock.
	 */
	boolean ready = false;

	/**
	 * iArr gives the start offset in temp, the length, a value to subtract and a rotation count.
	 * The slice is copied, then transformed step by step. If the bytes of s are present, each char
	 * is rebuilt as twice itself, plus one when the matching byte is 1, minus the previous output
	 * char. Next comes a left rotation, then a reversal when z is true, then the subtraction.
	 */
	private static String decode(String s, boolean z, int[] iArr) throws UnsupportedEncodingException {
		byte[] bytes = null;
		if (s != null) {
			int i0 = index + 59;
			tick = i0 % 128;
			bytes = s.getBytes("");
			int i01 = index + 51;
			tick = i01 % 128;
		}
		int i = iArr[0];
		int i2 = iArr[1];
		int i3 = iArr[2];
		int i4 = iArr[3];
		char[] cArr = new char[i2];
		System.arraycopy(temp, i, cArr, 0, i2);
		if (bytes != null) {
			char[] cArr2 = new char[i2];
			char c = 0;
			for (int i5 = 0; i5 < i2; i5++) {
				if (bytes[i5] == 1) {
					cArr2[i5] = (char) ((cArr[i5] << 1) + 1 - c);
				} else {
					cArr2[i5] = (char) ((cArr[i5] << 1) - c);
				}
				c = cArr2[i5];
				int i6 = index + 41;
				tick = i6 % 128;
				int i7 = i6 % 2;
			}
			cArr = cArr2;
			int i8 = tick + 77;
			index = i8 % 128;
			int i9 = i8 % 2;
		}
		// Rotates left by i4: for length 5 and i4 = 2, "abcde" becomes "cdeab".
		if (i4 > 0) {
			char[] cArr3 = new char[i2];
			System.arraycopy(cArr, 0, cArr3, 0, i2);
			int i10 = i2 - i4;
			System.arraycopy(cArr3, 0, cArr, i10, i4);
			System.arraycopy(cArr3, i4, cArr, 0, i10);
		}
		if ((!z ? 1 : 0) != 1) {
			char[] cArr4 = new char[i2];
			for (int i11 = 0; i11 < i2; i11++) {
				cArr4[i11] = cArr[(i2 - i11) - 1];
			}
			cArr = cArr4;
		}
		if (i3 > 0) {
			for (int i12 = 0; (i12 >= i2 ? 1 : 0) != 1; i12++) {
				cArr[i12] = (char) (cArr[i12] - iArr[2]);
			}
		}
		return new String(cArr);
	}

	public final CodeMessage fetchComponent(DefaultSSM defaultSSM, String componentId, Comp compData) throws UnsupportedEncodingException {
		// Arguments are evaluated before asyncCall runs. If compData.bits is not a decimal
		// integer, Integer.parseInt throws and no request is sent. The fields go in the order
		// comp3, comp2, comp5, comp1, comp4.
		defaultSSM.asyncCall(new ComponentResponseHandler(this, compData), decode("", true, new int[0]).intern(), new SsmText(componentId), new SsmText(compData.comp3), new SsmText(compData.comp2), new SsmText(compData.comp5), new SsmText(compData.comp1), new SsmText(compData.comp4), new SsmText(String.format(decode("", false, new int[0]).intern(), Integer.parseInt(compData.bits))));
		// Blocks until the response handler signals completion on the shared lock.
		try {
			synchronized (lock) {
				// The loop is needed because lock is shared by all fetchers, so a wakeup may
				// belong to another instance.
				while (!this.ready) {
					lock.wait();
				}
			}
		} catch (InterruptedException unused) {
			// An interrupt gives up the wait. The pending handler may still set ready and result
			// on this instance later.
			return null;
		}
		return this.result;
	}

	static {
		tick = 1;
		initTable();
		ComponentFetcher.class.getName();
		// lock is created once per class load and is the object that every fetcher and its
		// callbacks synchronize on.
		lock = new Object();
		int i = index + 121;
		tick = i % 128;
		int i1 = i % 2;
	}

	static void initTable() {
		temp = new char[]{};
	}

	// Accesos de los callbacks al estado de la espera
	static Object getCommLock() { return lock; }
	/**
	 * Returns the assigned value, so the result is always true.
	 */
	static boolean markDone(ComponentFetcher f) { return f.ready = true; }
	static CodeMessage storeResponse(ComponentFetcher f, CodeMessage value) { return f.result = value; }
	static CodeMessage retrieveData(ComponentFetcher f) { return f.result; }
}
