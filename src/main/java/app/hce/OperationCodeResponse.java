package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con el código de la operación y el número de intentos restantes
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OperationCodeResponse extends AttemptsResponse {

    private String codigoOperacion;


    public String getCodigoOperacion() {
        return codigoOperacion;
    }

    public void setCodigoOperacion(String codigoOperacion) {
        this.codigoOperacion = codigoOperacion;
    }
}
