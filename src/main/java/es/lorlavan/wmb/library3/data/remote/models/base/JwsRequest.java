/*
 * Base for request models. Each instance reads the session object from SessionStore once, when it
 * is constructed, and exposes that same reference through getSession.
 */
package es.lorlavan.wmb.library3.data.remote.models.base;

import app.hce.SessionKey;
import app.hce.SessionStore;

public abstract class JwsRequest {
    /**
     * This initializer runs before any subclass constructor body and its null checks. The cast
     * throws ClassCastException if the stored value is not a SessionData.
     */
    private final SessionData session = (SessionData) SessionStore.get(SessionKey.SESSION_DATA);

    public final SessionData getSession() {
        return this.session;
    }
}
