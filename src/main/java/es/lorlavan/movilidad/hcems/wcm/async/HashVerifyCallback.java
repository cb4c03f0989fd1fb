/*
 * Handles the response to the call issued by IntegrityChecker.verifyWithContext. A PingMessage
 * with version 0 leads to a fixed sequence: one app-private file is deleted, a file name is built
 * from the SDK version, a decoded fragment and the card id, that file is hashed with
 * IntegrityChecker.digestFile, and the hex digest is compared with the expected hash, ignoring
 * case. Each outcome sets checker.verified, then sets checker.done under IntegrityChecker.lock and
 * calls notifyAll, which releases the blocked verifyWithContext. A missing digest or a mismatch
 * reports TransportFault 5010. A null or non-zero-version response reports code 5000 inside a
 * CodedException.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.cca.crypto.HexCodec;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PingMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.io.File;

import lombok.SneakyThrows;

final class HashVerifyCallback implements ResponseListener {
	private static int index;
	/**
	 * Together with useChars this picks which decode input is used: the bytes of text, the chars
	 * of chars, or the codes array.
	 */
	private static boolean useBytes = true;
	private static int tick = 1;
	private static int delta = 157;
	private static char[] table = {};
	private static boolean useChars = true;
	private IntegrityChecker checker;
	private PushListener2 listener;
	private Context context;
	private String cardId;
	/**
	 * The hex string that the file digest must equal, compared case-insensitively.
	 */
	private String expectedHash;

	HashVerifyCallback(IntegrityChecker integrityChecker, PushListener2 pushListener2, Context context, String str, String str2) {
		this.checker = integrityChecker;
		this.listener = pushListener2;
		this.context = context;
		this.cardId = str;
		this.expectedHash = str2;
	}

	@SneakyThrows
	private static String decode(int base, int[] codes, String chars, String text) {
		int i1 = tick + 123;
		index = i1 % 128;
		if (i1 % 2 != 0) {
			((HashVerifyCallback) null).hashCode();
		}
		byte[] bArr = null;
		if (text != null) {
			bArr = text.getBytes("");
			int i2 = index + 79;
			tick = i2 % 128;
		}
		char[] cArr = null;
		if (chars != null) {
			int i2 = tick + 53;
			index = i2 % 128;
			cArr = chars.toCharArray();
		}
		int i = 0;
		if (useBytes) {
			int length = bArr.length;
			char[] out = new char[length];
			int i3 = index + 63;
			tick = i3 % 128;
			while (i < length) {
				int i5 = tick + 119;
				index = i5 % 128;
				if (i5 % 2 != 0) {
					out[i] = (char) (table[bArr[length / 1 << i] >> base] + delta);
					i += 49;
					continue;
				}
				out[i] = (char) (table[bArr[length - 1 - i] + base] - delta);
				i++;
			}
			return new String(out);
		}
		if (!useChars) {
			int length = codes.length;
			char[] out = new char[length];
			for (; i < length; i++) {
				out[i] = (char) (table[codes[length - 1 - i] - base] - delta);
			}
			return new String(out);
		}
		int i3 = tick + 57;
		index = i3 % 128;
		int length = cArr.length;
		char[] out = new char[length];
		for (; i < length; i++) {
			int i5 = index + 69;
			tick = i5 % 128;
			out[i] = (char) (table[cArr[length - 1 - i] - base] - delta);
		}
		String result = new String(out);
		int i6 = tick + 9;
		index = i6 % 128;
		return result;
	}

	@Override // es.lorlavan.movilidad.hcems.ssm.ResponseListener
	public final void onResponse(BaseMessage baseMessage) {
		// The cast throws ClassCastException if the response is some other BaseMessage subtype. A
		// null response passes the cast and falls through to the error path at the end.
		PingMessage pingMessage = (PingMessage) baseMessage;
		if (pingMessage != null && pingMessage.version == 0) {
			if (pingMessage.version != 0) {
				this.listener.onPushError(new TransportFault(5010));
				this.checker.verified = Boolean.FALSE;
				synchronized (IntegrityChecker.lock) {
					this.checker.done = true;
					IntegrityChecker.lock.notifyAll();
				}
				return;
			}
			// The file is removed before the card file is hashed, so this deletion happens even
			// when verification later fails.
			this.context.deleteFile(decode(127, null, null, "").intern());
			String fileName = TarjetaLookup.wrapName(new StringBuilder().append(ConstantsHCE.getSdkVersion())
					.append(decode(127, null, null, "").intern()).append(this.cardId).toString());
			String filePath = TarjetaLookup.getFileInDir(this.context, fileName);
			// A null digest covers every failure that digestFile catches, such as a missing file,
			// a read error or an unavailable algorithm.
			byte[] digest = IntegrityChecker.digestFile(new File(filePath));
			if (digest == null) {
				this.listener.onPushError(new TransportFault(5010));
				this.checker.verified = Boolean.FALSE;
				synchronized (IntegrityChecker.lock) {
					this.checker.done = true;
					IntegrityChecker.lock.notifyAll();
				}
				return;
			}
			// The file digest must match the expected hash sent by the server.
			if (!HexCodec.bytesToHex(digest).equalsIgnoreCase(this.expectedHash)) {
				this.listener.onPushError(new TransportFault(5010));
				this.checker.verified = Boolean.FALSE;
				synchronized (IntegrityChecker.lock) {
					this.checker.done = true;
					IntegrityChecker.lock.notifyAll();
				}
				return;
			}
			// verified is written before the synchronized block. The waiter reads it after it
			// reacquires the same lock, so it sees the write.
			this.checker.verified = Boolean.TRUE;
			synchronized (IntegrityChecker.lock) {
				this.checker.done = true;
				IntegrityChecker.lock.notifyAll();
			}
			return;
		}
		// Reached when the response is null or its version is not 0. The listener gets code 5000
		// rather than 5010.
		this.listener.onPushError(new TransportFault(new CodedException(decode(127, null, null, "").intern(), 5000)));
		this.checker.verified = Boolean.FALSE;
		synchronized (IntegrityChecker.lock) {
			this.checker.done = true;
			IntegrityChecker.lock.notifyAll();
		}
	}
}
