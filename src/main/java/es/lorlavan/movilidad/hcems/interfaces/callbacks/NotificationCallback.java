package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardResponse;

/**
 * Delivers a SignedTokenCardResponse through onResult, or an error code with text.
 */
public interface NotificationCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedTokenCardResponse data);
}
