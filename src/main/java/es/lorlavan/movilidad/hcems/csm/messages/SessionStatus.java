/*
 * Session outcome with a message, a numeric code and a control string, all of which can be changed
 * after construction. session_ko starts false, and no constructor or method in this class sets it.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

public class SessionStatus {

    private String status_msg = null;
    private int status_code = 0;
    private String control = null;
    private boolean session_ko = false;

    /**
     * Named status codes. The constructor and setStatus_code accept any int, including values
     * outside these three.
     */
    public static final int SESSION_EXPIRED = 4;
    public static final int SESSION_NOT_VALID = 5;
    public static final int SESSION_DATA_ERROR = 6;

    public SessionStatus(String msg, int code, String control) {
        this.status_msg = msg;
        this.status_code = code;
        this.control = control;
    }

    public String getControl() {
        return control;
    }

    public boolean getSessionKO() {
        return session_ko;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }


}
