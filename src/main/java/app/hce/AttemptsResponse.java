package app.hce;

/**
 * Respuesta con el número de intentos restantes
 */
@JsonIgnoreRules(ignoreUnknown = true)
public class AttemptsResponse extends BaseResponse {

    private Integer intentosRestantes;


    public Integer getIntentosRestantes() {
        return intentosRestantes;
    }

    public void setIntentosRestantes(Integer intentosRestantes) {
        this.intentosRestantes = intentosRestantes;
    }
}
