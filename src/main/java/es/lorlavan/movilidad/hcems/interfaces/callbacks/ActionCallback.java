/*
 * Callback contract that reports an error code with text, or completion through onDone.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

public interface ActionCallback extends BaseCallback {
    void onError(int code, String info);
    void onDone();
}
