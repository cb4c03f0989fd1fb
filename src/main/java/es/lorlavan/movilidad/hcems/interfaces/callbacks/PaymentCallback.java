package es.lorlavan.movilidad.hcems.interfaces.callbacks;

import es.lorlavan.movilidad.hcems.csm.messages.SignedMMessage;

/**
 * Has no onError. Its only outcomes are onCompleted and onResult.
 */
public interface PaymentCallback extends BaseCallback {
    void onCompleted();
    void onResult(SignedMMessage signed);
}
