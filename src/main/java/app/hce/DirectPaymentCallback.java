/*
 * Reports a confirmation request's outcome to the view of the ConfirmRequests it was built with.
 */
package app.hce;

public final class DirectPaymentCallback implements HceContracts.HceErrorCallback {
    final ConfirmRequests requests;

    public DirectPaymentCallback(ConfirmRequests confirmRequests) {
        requests = confirmRequests;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The view gets both the raw code and its C2C message text.
        requests.view.showRequestError(errorCode, ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }

    @Override
    public void onResult(Object o) {
        // The response body is not read; any result counts as confirmed.
        requests.view.showConfirmed();
    }
}
