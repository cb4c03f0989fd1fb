package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadK;

/**
 * Delivers a SignedPayloadK through onResult, or an error code with text.
 */
public interface NotificationCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedPayloadK data);
}
