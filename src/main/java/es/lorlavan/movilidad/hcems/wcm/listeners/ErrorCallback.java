/*
 * Single-method callback handed a SignedAuthCodeResponse through onError.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedAuthCodeResponse;

public interface ErrorCallback {
    void onError(SignedAuthCodeResponse signedPayloadB);
}
