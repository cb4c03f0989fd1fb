/*
 * Gson message that pairs a text with its signature, using the JSON keys "mensaje" and "firma".
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.SerializedName;

public class SignatureMessage extends BaseMessage {

    @SerializedName("mensaje")
    public String message;

    @SerializedName("firma")
    public String signature;
}
