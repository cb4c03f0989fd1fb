package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import app.hce.dhx;
import app.hce.dhz;

/**
 * flags is annotated the same way as the BaseMessage bookkeeping fields.
 */
public class CounterMessage extends BaseMessage {

    @dhz("mensaje")
    public String message;

    @dhx(deserialize = false, serialize = false)
    public int flags;
}
