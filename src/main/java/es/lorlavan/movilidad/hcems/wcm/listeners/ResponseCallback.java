/*
 * Single-method callback handed a SignedCardsMigrationResponse through onResponse.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedCardsMigrationResponse;

public interface ResponseCallback {
    void onResponse(SignedCardsMigrationResponse signedPayloadH);
}
