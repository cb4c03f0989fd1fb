/*
 * Gson message that holds a signed text, with the text under the key "mensaje" and the signature
 * under "firma".
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.SerializedName;

public class SignedMessage extends BaseMessage {

    @SerializedName("mensaje")
    public String message;

    @SerializedName("firma")
    public String signature;
}
