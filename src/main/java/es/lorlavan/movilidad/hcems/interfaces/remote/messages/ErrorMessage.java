package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhz;

/**
 * Shares the mensaje and firma layout of SignedMessage.
 */
public class ErrorMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhz("firma")
    public String signature;
}
