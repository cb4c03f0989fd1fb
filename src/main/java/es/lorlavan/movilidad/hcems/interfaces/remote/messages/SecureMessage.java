/*
 * Gson message whose text travels under the key "mensaje"; the private internalCode is marked with
 * @Expose as neither serialized nor deserialized.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureMessage extends BaseMessage {

    @SerializedName("mensaje")
    public String message;

    @Expose(deserialize = false, serialize = false)
    private String internalCode;
}
