/*
 * Callback interface with one method that receives a CardListHolder and another that receives a
 * NetworkFault; implementers must supply both, since neither has a default.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;

public interface CardActivationListener {
	void onCardActivated(CardListHolder holder);
	void onCardDeactivated(NetworkFault fault);
}
