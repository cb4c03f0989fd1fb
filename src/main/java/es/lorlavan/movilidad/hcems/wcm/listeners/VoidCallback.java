/*
 * Callback with a single no-argument onComplete method.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

public interface VoidCallback {
    void onComplete();
}
