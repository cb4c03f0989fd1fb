/*
 * Callback interface with a no-argument receipt notification and an error callback that takes a
 * TransportFault.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;

public interface PushListener2 {
	void onPushReceived();
	void onPushError(TransportFault fault);
}
