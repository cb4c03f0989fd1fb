package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedAuthCodeResponse;

/**
 * Delivers a SignedAuthCodeResponse through onResult, or an error code with text.
 */
public interface TokenCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedAuthCodeResponse data);
}
