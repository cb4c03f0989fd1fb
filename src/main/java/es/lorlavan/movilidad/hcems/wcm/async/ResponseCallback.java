/*
 * Releases a thread blocked in SyncRequest.fetchResponse. A reply with version 0 is stored as the
 * EmptyMessage result, and any other reply leaves the result null. done is then set and notify
 * called while holding the class-wide lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.EmptyMessage;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;

final class ResponseCallback implements ResponseListener {
	private SyncRequest owner;

	ResponseCallback(SyncRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(BaseMessage message) {
		if(message.version == 0) {
			this.owner.response = (EmptyMessage)message;
		}

		synchronized(SyncRequest.lock) {
			this.owner.done = true;
			SyncRequest.lock.notify();
		}
	}
}
