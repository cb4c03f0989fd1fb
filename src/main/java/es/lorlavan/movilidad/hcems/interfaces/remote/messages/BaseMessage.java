/*
 * Common parent of the remote messages. It holds per-message bookkeeping (requestId, a version
 * starting at 1, an enabled flag and a retry count) and class-wide static state and counters that
 * every message shares.
 */
package es.lorlavan.movilidad.hcems.interfaces.remote.messages;

import com.google.gson.annotations.Expose;

public class BaseMessage {

    private static int STATE_INIT = 1;
    private static int STATE_READY = 1;
    private static int STATE_SENT = 2;
    private static int STATE_RETRY = 3;
    private static int STATE_ERROR = 4;
    private static int STATE_DONE = 5;
    private static int errorCount;
    private static int lastErrorCode;

    @Expose(deserialize = false, serialize = false)
    public String requestId;
    @Expose(deserialize = false, serialize = false)
    public int version = 1;
    @Expose(deserialize = false, serialize = false)
    private boolean enabled;
    @Expose(deserialize = false, serialize = false)
    private int retries = 0;
}
