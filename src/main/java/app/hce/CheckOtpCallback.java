/*
 * Handles the result of an OTP check for an account and routes it to the AccountRequests view.
 * Depending on the outcome, the view shows the remaining attempts, an activated account, a blocked
 * OTP, a required activation, a request error or an expired session.
 */
package app.hce;

public final class CheckOtpCallback implements HceContracts.HceErrorCallback {
    final AccountRequests requests;
    final int accountIdx;

    public CheckOtpCallback(AccountRequests accountRequests, int i) {
        accountIdx = i;
        requests = accountRequests;
    }

    @Override
    public void onResult(Object o) {
        AttemptsResponse result = (AttemptsResponse) o;
        // A positive count shows the attempts left, so 2 shows 2; a null or zero count marks the
        // account at accountIdx as activated.
        if (result.getIntentosRestantes() != null && result.getIntentosRestantes().intValue() > 0) {
            requests.view.showRemainingAttempts(result.getIntentosRestantes());
        } else {
            requests.view.onAccountActivated(accountIdx);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Codes 3104 and 1305 each get their own screen; any other code is passed to the view as a
        // request error.
        if (errorCode == 3104) {
            requests.view.showOtpBlocked();
        } else if (errorCode == 1305) {
            requests.view.onActivationRequired();
        } else {
            AccountRequestsCallbacks view = requests.view;
            ErrorMessages.getC2cErrorMessage(errorCode);
            view.showRequestError(errorCode);
        }
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
