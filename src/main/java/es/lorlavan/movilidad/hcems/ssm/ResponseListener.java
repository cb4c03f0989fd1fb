/*
 * Single-method callback receiving a BaseMessage; sendMessage hands it to a ResponseHandler.
 */
package es.lorlavan.movilidad.hcems.ssm;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;

public abstract interface ResponseListener {
    public abstract void onResponse(BaseMessage message);
}
