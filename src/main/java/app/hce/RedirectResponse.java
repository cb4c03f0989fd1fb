package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An address the app is sent on to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedirectResponse extends BaseResponse {

    private String redirectUri;

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
