package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhx;
import app.hce.dhz;

/**
 * Has a mensaje field like SignedMessage but no firma signature field.
 */
public class SecureMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhx(deserialize = false, serialize = false)
    private String internalCode;
}
