package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedGMessage;

public interface ConnectCallback {
    void onConnect(SignedGMessage signedGMessage);
}
