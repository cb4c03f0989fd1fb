/*
 * Callback interface with a no-argument notification and a result callback that receives a
 * CardBox.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardBox;

public interface AuthListener {
	void onAuthRequired();
	void onAuthResult(CardBox cards);
}
