/*
 * Holds a fingerprint reading's nonce, signature and public key beside the uuid from UuidResponse;
 * FingerprintRecognitionCallback casts its result to this type and forwards uuid, nonce and sign
 * into the login request.
 */
package app.hce;

/**
 * The fingerprint key data: signed nonce and public key.
 */
public class FingerprintResult extends UuidResponse {

    private String nonce;
    /**
     * Passed unchanged into the request's sign field.
     */
    private String sign;
    private String publicKey;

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

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
