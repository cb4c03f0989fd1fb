/*
 * Callback interface with an error method that takes a TimeoutFault and a result method that takes
 * a CardListBox.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;

public interface ServiceListener {
	void onServiceError(TimeoutFault fault);
	void onServiceResult(CardListBox cards);
}
