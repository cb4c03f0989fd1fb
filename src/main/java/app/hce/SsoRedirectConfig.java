/*
 * Response that adds a single SSO redirect URI string to BaseResponse; unknown JSON properties are
 * ignored on reading.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SsoRedirectConfig extends BaseResponse {
    /**
     * Redirect URI de SSO.
     */
    private String redirectUriSso;

    public SsoRedirectConfig() {

    }

    public String getRedirectUriSso() {
        return redirectUriSso;
    }

    public void setRedirectUriSso(String redirectUriSso) {
        this.redirectUriSso = redirectUriSso;
    }
}
