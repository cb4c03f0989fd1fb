/*
 * SessionStatus subclass with no fields of its own, built by passing status, statusCode and
 * authMsg straight to the superclass.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class StatusResponse extends SessionStatus {

    public StatusResponse(String status, int statusCode, String authMsg) {
        super(status, statusCode, authMsg);
    }
}
