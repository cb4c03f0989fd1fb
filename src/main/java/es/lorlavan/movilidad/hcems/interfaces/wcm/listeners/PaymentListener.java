/*
 * Callback interface that pairs an error callback taking a RequestFault with a result callback
 * taking a CardListSlot.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.RequestFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListSlot;

public interface PaymentListener {
	void onPaymentError(RequestFault info);
	void onPaymentResult(CardListSlot cards);
}
