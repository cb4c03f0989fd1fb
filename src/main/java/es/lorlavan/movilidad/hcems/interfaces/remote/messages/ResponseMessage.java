package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhz;

/**
 * Uses the same mensaje and firma pair as SignedMessage and AckMessage.
 */
public class ResponseMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhz("firma")
    public String signature;
}
