/*
 * Reply model that adds a nullable remaining-attempts count to the inherited status. Because the
 * field is an Integer, unboxing it without a null check can throw.
 */
package es.lorlavan.wmb.library3.data.remote.models.linkUserToDevice;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

public final class LinkUserToDeviceResponse extends JwsResponse {
    private final Integer remainingAttempts;

    public final Integer getRemainingAttempts() {
        return remainingAttempts;
    }

    public LinkUserToDeviceResponse(int status, Integer remainingAttempts) {
        super(status);
        this.remainingAttempts = remainingAttempts;
    }
}
