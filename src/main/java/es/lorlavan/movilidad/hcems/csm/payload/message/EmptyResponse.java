/*
 * A SessionStatus with no extra fields; the constructor just hands the three status values to the
 * superclass.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class EmptyResponse extends SessionStatus {

    public EmptyResponse(String status, int statusCode, String authMsg) {
        super(status, statusCode, authMsg);
    }
}
