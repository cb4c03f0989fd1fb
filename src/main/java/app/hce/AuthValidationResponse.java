/*
 * Holds one authentication-validation flag deserialized from JSON, ignoring unknown properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con la validación de la autenticación
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthValidationResponse extends BaseResponse {

    /**
     * Primitive boolean, so a reply that omits the property reads as false, unlike the nullable
     * Boolean fields of the other responses.
     */
    private boolean validacionAutenticacion;


    public boolean isValidacionAutenticacion() {
        return validacionAutenticacion;
    }

    public void setValidacionAutenticacion(boolean validacionAutenticacion) {
        this.validacionAutenticacion = validacionAutenticacion;
    }
}
