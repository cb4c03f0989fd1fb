/*
 * Single-method callback handed a SignedDataMessage through onConnect.
 */
package es.lorlavan.movilidad.hcems.wcm.listeners;

import es.lorlavan.movilidad.hcems.csm.messages.SignedDataMessage;

public interface ConnectCallback {
    void onConnect(SignedDataMessage signedGMessage);
}
