package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks for the Bizum service key with the code and state returned by the key page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ServiceKeyRequest extends BaseRequest {

    private String code;
    private String state;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
