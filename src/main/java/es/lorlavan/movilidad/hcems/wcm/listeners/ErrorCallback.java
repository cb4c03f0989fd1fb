package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadB;

public interface ErrorCallback {
    void onError(SignedPayloadB signedPayloadB);
}
