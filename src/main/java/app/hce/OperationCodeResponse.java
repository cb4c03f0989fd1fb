package app.hce;

/**
 * Respuesta con el código de la operación y el número de intentos restantes
 */
@JsonIgnoreRules(ignoreUnknown = true)
public class OperationCodeResponse extends AttemptsResponse {

    private String codigoOperacion;


    public String getCodigoOperacion() {
        return codigoOperacion;
    }

    public void setCodigoOperacion(String codigoOperacion) {
        this.codigoOperacion = codigoOperacion;
    }
}
