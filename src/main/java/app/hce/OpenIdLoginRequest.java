package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Completes the OpenID login with the authorization code of the redirect.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OpenIdLoginRequest extends BaseRequest {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
