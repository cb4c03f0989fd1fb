/*
 * Reply model that adds a remaining-attempts count to the inherited status. The count is an
 * Integer that the constructor does not null-check, so it may be null.
 */
package es.lorlavan.wmb.library3.data.remote.models.payLottery;

import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

public final class PayLotteryResponse extends JwsResponse {
    private final Integer remainingAttempts;

    public final Integer getRemainingAttempts() {
        return remainingAttempts;
    }

    public PayLotteryResponse(int status, Integer remainingAttempts) {
        super(status);
        this.remainingAttempts = remainingAttempts;
    }
}
