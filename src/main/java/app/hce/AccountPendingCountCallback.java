/*
 * Forwards the outcome of a pending-movements count request to the AccountRequests view. A result
 * that is not a PendingMovementsResponse makes the cast throw ClassCastException.
 */
package app.hce;

public final class AccountPendingCountCallback implements HceContracts.HceErrorCallback {
    final AccountRequests requests;

    public AccountPendingCountCallback(AccountRequests accountRequests) {
        requests = accountRequests;
    }

    @Override
    public void onResult(Object o) {
        // The count goes to the view, which stores it. Errors report a failure without the code.
        PendingMovementsResponse result = (PendingMovementsResponse) o;
        requests.view.onPendingCount(result.getNumMovimientosPendientes());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AccountRequestsCallbacks view = requests.view;
        ErrorMessages.getC2cErrorMessage(errorCode);
        view.onPendingCountError();
    }

    /**
     * Session failures skip the error path and go straight to the view's expiry handler.
     */
    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
