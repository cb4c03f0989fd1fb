/*
 * Shared parent contract, so every callback that extends it also receives the onReady
 * notification.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

public interface BaseCallback {
    void onReady();
}
