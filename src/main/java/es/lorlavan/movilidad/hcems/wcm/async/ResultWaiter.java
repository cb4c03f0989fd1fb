/*
 * Callback for a SyncRequest2 call. When the response has version 0, it stores the response as an
 * OtpMessage. In every case it then marks the request done and wakes all threads waiting on the
 * SyncRequest2 lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.OtpMessage;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

final class ResultWaiter implements ResponseListener {
	private SyncRequest2 request;

	@Override // es.lorlavan.movilidad.hcems.ssm.ResponseListener
	public final void onResponse(BaseMessage baseMessage) {
		if (baseMessage.version == 0) {
			SyncRequest2.setResult(this.request, (OtpMessage) baseMessage);
		}
		// done is set even when no result was stored, so the waiter is released on failure too.
		synchronized (SyncRequest2.getLock()) {
			SyncRequest2.markDone(this.request);
			SyncRequest2.getLock().notifyAll();
		}
	}

	ResultWaiter(SyncRequest2 syncRequest2) {
		this.request = syncRequest2;
	}
}
