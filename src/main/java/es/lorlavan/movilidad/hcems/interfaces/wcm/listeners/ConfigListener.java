/*
 * Callback interface with an error callback that takes a DefaultFault and a no-argument loaded
 * notification.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;

public interface ConfigListener {
	void onConfigError(DefaultFault info);
	void onConfigLoaded();
}
