/*
 * Single-method callback that delivers two strings to onResult.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

public interface StringPairCallback {
    void onResult(String first, String second);
}
