package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhz;

/**
 * Uses the same two labelled fields as SignedMessage, but as a separate type.
 */
public class SignatureMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhz("firma")
    public String signature;
}
