/*
 * Callback for IntegrityChecker.verify. A PingMessage with version 0 sets verified to TRUE. A null
 * response or one with another version reports a TransportFault carrying code 5000 in a
 * CodedException and sets verified to FALSE. Both paths then set done and call notifyAll under
 * IntegrityChecker.lock, which ends the wait in verify.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PingMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

final class VerifyCallback implements ResponseListener {
	private static int tick = 1;
	private static int index;
	private static char[] table = {};
	private static long key = 6424478497350809107L;
	private IntegrityChecker checker;
	private PushListener2 listener;

	/**
	 * Builds length chars, each from table[offset + i] XOR ((i * key) ^ mask). Depending on the
	 * parity of the counter, filling starts at index 0 or 1; when it starts at 1, slot 0 keeps the
	 * char value 0.
	 */
	private static String decode(int length, int offset, char mask) {
		char[] cArr;
		int i3;
		int i2 = index + 45;
		tick = i2 % 128;
		if (i2 % 2 != 0) {
			cArr = new char[length];
			i3 = 0;
		} else {
			cArr = new char[length];
			i3 = 1;
		}
		while (i3 < length) {
			int i4 = index + 77;
			tick = i4 % 128;
			int i5 = i4 % 2;
			cArr[i3] = (char) (table[offset + i3] ^ ((i3 * key) ^ mask));
			i3++;
		}
		return new String(cArr);
	}

	VerifyCallback(IntegrityChecker integrityChecker, PushListener2 pushListener2) {
		this.checker = integrityChecker;
		this.listener = pushListener2;
	}

	@Override // es.lorlavan.movilidad.hcems.ssm.ResponseListener
	public final void onResponse(BaseMessage baseMessage) {
		// The cast throws ClassCastException for any other BaseMessage subtype. A null response
		// reaches the error path.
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
			this.checker.verified = Boolean.TRUE;
			synchronized (IntegrityChecker.lock) {
				this.checker.done = true;
				IntegrityChecker.lock.notifyAll();
			}
			return;
		}
		// The message text comes from the first 56 entries of table, with a zero mask.
		this.listener.onPushError(new TransportFault(new CodedException(decode(56, 0, (char) 0).intern(), 5000)));
		this.checker.verified = Boolean.FALSE;
		synchronized (IntegrityChecker.lock) {
			this.checker.done = true;
			IntegrityChecker.lock.notifyAll();
		}
	}
}
