/*
 * Holds one acceptance flag deserialized from JSON; unknown properties are ignored, and a missing
 * flag stays null because the field is a boxed Boolean.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con el estado de aceptación
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AcceptedResponse extends BaseResponse {

    private Boolean accepted;


    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }
}
