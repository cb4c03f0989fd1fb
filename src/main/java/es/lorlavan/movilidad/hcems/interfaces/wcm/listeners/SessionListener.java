/*
 * Callback interface with an error method that takes a ParsingFault and a no-argument start
 * notification.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;

public interface SessionListener {
	void onSessionError(ParsingFault info);
	void onSessionStart();
}
