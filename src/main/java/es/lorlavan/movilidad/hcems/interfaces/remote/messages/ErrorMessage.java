/*
 * Gson message that carries an error text and a signature under the JSON keys "mensaje" and
 * "firma".
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage extends BaseMessage {

    @SerializedName("mensaje")
    public String message;

    @SerializedName("firma")
    public String signature;
}
