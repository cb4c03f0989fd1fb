package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadB;

/**
 * Delivers a SignedPayloadB through onResult, or an error code with text.
 */
public interface TokenCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedPayloadB data);
}
