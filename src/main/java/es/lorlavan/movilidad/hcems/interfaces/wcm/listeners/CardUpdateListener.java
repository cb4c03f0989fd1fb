/*
 * Callback interface: one method receives a CardSlot result, the other a StorageFault error.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;

public interface CardUpdateListener {
	void onCardUpdated(CardSlot slot);
	void onCardError(StorageFault fault);
}
