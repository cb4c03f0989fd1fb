/*
 * A SessionStatus that also carries an authCode string. The first three constructor arguments go
 * to SessionStatus, and getAC returns authCode as stored.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class AuthCodeResponse extends SessionStatus {

    private String authCode = null;

    public AuthCodeResponse(String status, int statusCode, String authMsg, String authCode) {
        super(status, statusCode, authMsg);
        this.authCode = authCode;
    }

    public String getAC() {
        return authCode;
    }
}
