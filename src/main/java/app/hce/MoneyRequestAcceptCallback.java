/*
 * Handles accepting a money request on ConfirmRequests' view, choosing between the attempts
 * counter, the OTP screen and the OTP error displays.
 */
package app.hce;

public final class MoneyRequestAcceptCallback implements HceContracts.HceErrorCallback {
    final ConfirmRequests requests;

    public MoneyRequestAcceptCallback(ConfirmRequests confirmRequests) {
        requests = confirmRequests;
    }

    @Override
    public void onResult(Object o) {
        AttemptsResponse result = (AttemptsResponse) o;
        // A positive remaining count, for example 2, shows the attempts left. A null count or 0
        // opens the OTP screen instead.
        if (result.getIntentosRestantes() != null && result.getIntentosRestantes().intValue() > 0) {
            requests.view.showRemainingAttempts(result.getIntentosRestantes());
        } else {
            requests.view.showOtpScreen();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Code 3104 always shows the blocked view. Code 3109 shows zero attempts only when
        // AppSettings.flagPublic is set; otherwise it falls through to the generic OTP error.
        if (errorCode == 3104) {
            requests.view.showOtpBlocked();
        } else if (AppSettings.flagPublic && errorCode == 3109) {
            requests.view.showRemainingAttempts(0);
        } else {
            requests.view.showOtpError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
        }
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
