package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadH;

/**
 * Delivers a SignedPayloadH through onResult, or an error code with text.
 */
public interface CardCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedPayloadH card);
}
