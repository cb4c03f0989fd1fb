package app.hce;

/**
 * Respuesta con la validación de la autenticación
 */
@JsonIgnoreRules(ignoreUnknown = true)
public class AuthValidationResponse extends BaseResponse {

    private boolean validacionAutenticacion;


    public boolean isValidacionAutenticacion() {
        return validacionAutenticacion;
    }

    public void setValidacionAutenticacion(boolean validacionAutenticacion) {
        this.validacionAutenticacion = validacionAutenticacion;
    }
}
