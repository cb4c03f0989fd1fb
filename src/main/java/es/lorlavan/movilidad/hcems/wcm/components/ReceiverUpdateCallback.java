/*
 * SyncListener passed to CardService.registerCard by ReceiverUpdateAPP. Both its error and result
 * callbacks have empty bodies, so registration outcomes cause no action here, and the held
 * receiver is not read in this class.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SyncListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ResponseFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardItem;

final class ReceiverUpdateCallback implements SyncListener {
	private ReceiverUpdateAPP app;

	ReceiverUpdateCallback(ReceiverUpdateAPP var1) {
		this.app = var1;
	}

	@Override
	public final void onSyncError(ResponseFault var1) {
	}

	@Override
	public final void onSyncResult(CardItem var1) {
	}
}
