/*
 * Holds the remaining-attempts count deserialized from JSON, ignoring unknown properties;
 * OperationCodeResponse extends it to add an operation code.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con el número de intentos restantes
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttemptsResponse extends BaseResponse {

    /**
     * Boxed Integer, so a reply without this property leaves it null, not 0.
     */
    private Integer intentosRestantes;


    public Integer getIntentosRestantes() {
        return intentosRestantes;
    }

    public void setIntentosRestantes(Integer intentosRestantes) {
        this.intentosRestantes = intentosRestantes;
    }
}
