package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The HCE user id the card was registered for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RegisterCardResponse extends BaseResponse {

    private String idUser;

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }
}
