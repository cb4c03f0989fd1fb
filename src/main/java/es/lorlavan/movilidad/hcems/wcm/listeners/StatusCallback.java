/*
 * Single-method callback handed a SignedTokenCardResponse through onStatus.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardResponse;

public interface StatusCallback {
    void onStatus(SignedTokenCardResponse signedPayloadK);
}
