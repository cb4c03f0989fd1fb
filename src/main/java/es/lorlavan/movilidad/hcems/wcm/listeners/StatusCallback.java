package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadK;

public interface StatusCallback {
    void onStatus(SignedPayloadK signedPayloadK);
}
