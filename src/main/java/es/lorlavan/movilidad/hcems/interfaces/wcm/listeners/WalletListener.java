/*
 * Callback interface with an error method that takes an AuthFault and a result method that
 * receives a CardRef.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;

public interface WalletListener {
	void onWalletError(AuthFault info);
	void onWalletResult(CardRef card);
}
