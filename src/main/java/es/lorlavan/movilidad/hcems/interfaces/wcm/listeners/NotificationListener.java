/*
 * Callback interface: errors arrive as a DefaultFault and results as a StringListHolder; both
 * methods must be implemented, since neither has a default.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;

public interface NotificationListener {
	void onNotificationError(DefaultFault info);
	void onNotificationReceived(StringListHolder ids);
}
