package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhx;
import app.hce.dhz;

/**
 * localNote is annotated differently from the labelled message field.
 */
public class NotifyMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhx(deserialize = false, serialize = false)
    public String localNote;
}
