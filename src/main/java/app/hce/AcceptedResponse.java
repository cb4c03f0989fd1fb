package app.hce;

/**
 * Respuesta con el estado de aceptación
 */
@JsonIgnoreRules(ignoreUnknown = true)
public class AcceptedResponse extends BaseResponse {

    private Boolean accepted;


    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }
}
