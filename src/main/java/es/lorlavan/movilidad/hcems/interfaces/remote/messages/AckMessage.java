package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhz;

/**
 * Uses the same labelled message and signature pair as ErrorMessage.
 */
public class AckMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhz("firma")
    public String signature;
}
