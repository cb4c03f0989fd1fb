package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedPayloadH;

public interface ResponseCallback {
    void onResponse(SignedPayloadH signedPayloadH);
}
