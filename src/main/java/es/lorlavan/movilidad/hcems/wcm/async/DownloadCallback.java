/*
 * Completes a blocking wait from the callback side. Each of the three list callbacks stores a
 * Boolean in the handler's owner, then sets its done flag and calls notifyAll, both while holding
 * SyncCheck.lock. onResult is the only one that stores true, and it passes the message to the
 * listener first.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedDataMessage;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.ListCallback;

final class DownloadCallback implements ListCallback {
	private RegistrationHandler parent;

	DownloadCallback(RegistrationHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onReady() {
		// Ready without a message is a failure. result is written before the locked block, so the
		// waiter sees false once it wakes.
		this.parent.owner.result = Boolean.valueOf(false);
		synchronized(SyncCheck.lock) {
			this.parent.owner.done = true;
			SyncCheck.lock.notifyAll();
		}

	}

	@Override
	public final void onResult(SignedDataMessage message) {
		this.parent.owner.result = Boolean.valueOf(true);
		// The listener gets the message before the waiter is released, so the waiting call returns
		// only after onConnect has run.
		this.parent.listener.onConnect(message);
		synchronized(SyncCheck.lock) {
			this.parent.owner.done = true;
			SyncCheck.lock.notifyAll();
		}

	}

	@Override
	public final void onDone() {
		this.parent.owner.result = Boolean.valueOf(false);
		synchronized(SyncCheck.lock) {
			this.parent.owner.done = true;
			SyncCheck.lock.notifyAll();
		}

	}
}
