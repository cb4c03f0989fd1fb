/*
 * Gson message that carries a response text and its signature under the JSON keys "mensaje" and
 * "firma".
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.SerializedName;

public class ResponseMessage extends BaseMessage {

    @SerializedName("mensaje")
    public String message;

    @SerializedName("firma")
    public String signature;
}
