/*
 * Same shape as DataMessage: the SessionStatus fields plus a msgData string that the constructor
 * sets and the setter may replace.
 */
package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

public class DataResponse extends SessionStatus {

    private String msgData = null;

    public DataResponse(String status, int statusCode, String authMsg, String msgData) {
        super(status, statusCode, authMsg);
        this.msgData = msgData;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }
}
