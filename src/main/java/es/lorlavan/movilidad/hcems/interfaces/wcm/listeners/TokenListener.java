/*
 * Callback interface whose methods receive a CardWrapper on receipt and a ValidationFault on
 * cancellation.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ValidationFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardWrapper;

public interface TokenListener {
	void onTokenReceived(CardWrapper card);
	void onTokenCancelled(ValidationFault fault);
}
