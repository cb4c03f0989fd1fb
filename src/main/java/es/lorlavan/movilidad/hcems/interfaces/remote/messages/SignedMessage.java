package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhz;

/**
 * Pairs a message with its signature under the labels mensaje and firma.
 */
public class SignedMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhz("firma")
    public String signature;
}
