package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * OpenID login with the fingerprint key: the device data plus the signed nonce.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenIdFingerprintLoginRequest extends OpenIdRequest {

    private String nonce;
    private String sign;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
