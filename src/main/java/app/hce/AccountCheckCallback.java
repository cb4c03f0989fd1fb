/*
 * Routes the outcome of an account check to the PinRequests view. Code 1305 asks for activation,
 * any other error shows its C2C message, a session error shows expiry, and a result marks the
 * account given at construction as activated.
 */
package app.hce;

public final class AccountCheckCallback implements HceContracts.HceErrorCallback {
    final PinRequests requests;
    final int accountId;

    public AccountCheckCallback(PinRequests pinRequests, int i) {
        accountId = i;
        requests = pinRequests;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (errorCode == 1305) {
            requests.view.onActivationRequired();
        } else {
            requests.view.showError(ErrorMessages.getC2cErrorMessage(errorCode));
        }
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }

    @Override
    public void onResult(Object o) {
        requests.view.onAccountActivated(accountId);
    }
}
