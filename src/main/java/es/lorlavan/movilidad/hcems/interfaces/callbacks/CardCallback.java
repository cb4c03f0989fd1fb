package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedCardsMigrationResponse;

/**
 * Delivers a SignedCardsMigrationResponse through onResult, or an error code with text.
 */
public interface CardCallback extends BaseCallback {
    void onError(int code, String info);
    void onResult(SignedCardsMigrationResponse card);
}
