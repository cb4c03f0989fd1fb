/*
 * Reply model that adds a remaining-attempts count to the inherited status. The constructor stores
 * the count without a null check, so callers must handle null before unboxing it.
 */
package es.lorlavan.wmb.library3.data.remote.models.authenticateOperation;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

public final class AuthenticateNotificationResponse extends JwsResponse {
    private final Integer remainingAttempts;

    public final Integer getRemainingAttempts() {
        return remainingAttempts;
    }

    public AuthenticateNotificationResponse(int status, Integer remainingAttempts) {
        super(status);
        this.remainingAttempts = remainingAttempts;
    }
}
