/*
 * Callback interface with an error method that takes a ResponseFault and a result method that
 * receives a CardItem.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ResponseFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardItem;

public interface SyncListener {
	void onSyncError(ResponseFault info);
	void onSyncResult(CardItem item);
}
