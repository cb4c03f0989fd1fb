/*
 * Turns the remaining-attempts count of an OTP reply into one of three calls on the
 * StatusChecker's presenter; errors and completion each map to one fixed call.
 */
package app.hce;

public final class StatusCheckerReceiptCallback implements TypedListener<OtpResponseData> {

    final StatusChecker checker;

    public StatusCheckerReceiptCallback(StatusChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(OtpResponseData response) {
        // Above zero reports the remaining attempts, exactly zero moves on, and null or negative
        // counts as unknown.
        if (response.remainingAttempts != null && response.remainingAttempts > 0) {
            // The null check comes first so the unboxing cannot throw; a count of 3, for example,
            // calls onStatusPositive(3).
            checker.presenter.onStatusPositive(response.remainingAttempts);
        } else if (response.remainingAttempts != null && response.remainingAttempts == 0) {
            checker.presenter.onStatusZero();
        } else {
            checker.presenter.onUnknownStatus();
        }
    }

    @Override
    public void onError(int code, String message) {
        // The code and message are dropped, so every error gives the same call.
        checker.presenter.onStatusError();
    }

    @Override
    public void onCompleted() {
        checker.presenter.onSessionError();
    }
}
