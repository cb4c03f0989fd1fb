/*
 * Adds the timestampServer string to SessionStatus. The value is kept as the text given, with no
 * parsing into a date or number, and the setter can replace it.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class TimestampResponse extends SessionStatus {

    private String timestampServer = null;

    public TimestampResponse(String status, int statusCode, String authMsg, String timestampServer) {
        super(status, statusCode, authMsg);
        this.timestampServer = timestampServer;
    }

    public String getTimestampServer() {
        return timestampServer;
    }

    public void setTimestampServer(String timestampServer) {
        this.timestampServer = timestampServer;
    }
}
