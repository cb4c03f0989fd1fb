/*
 * Two no-argument callbacks; implementers must supply both, as neither has a default body.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.listeners;

public interface LifecycleListener {
	void onStart();
	void onStop();
}
