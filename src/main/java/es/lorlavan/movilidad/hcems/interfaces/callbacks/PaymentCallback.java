/*
 * Callback contract without an error method, receiving a SignedTimestampResponse result and an
 * onCompleted signal.
 */
package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTimestampResponse;

public interface PaymentCallback extends BaseCallback {
    void onCompleted();
    void onResult(SignedTimestampResponse signed);
}
