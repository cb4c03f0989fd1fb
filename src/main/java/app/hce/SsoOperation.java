/*
 * Request carrying an SSO token and an operation type string, both plain nullable strings that are
 * stored and returned unchanged.
 */
package app.hce;

public final class SsoOperation extends BaseRequest {

    private String ssoToken;
    private String operationType;

    public final String getSsoToken() {
        return this.ssoToken;
    }

    public final void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final void setOperationType(String operationType) {
        this.operationType = operationType;
    }
}
