/*
 * Reports the number of pending movements to PinRequests' view, passing the count on unchanged.
 * Every error, whatever its code, calls onPendingCountError, which receives neither code nor
 * message. Session expiry shows the expired-session view.
 */
package app.hce;

public final class PinPendingCountCallback implements HceContracts.HceErrorCallback {
    final PinRequests requests;

    public PinPendingCountCallback(PinRequests pinRequests) {
        requests = pinRequests;
    }

    @Override
    public void onResult(Object o) {
        PendingMovementsResponse result = (PendingMovementsResponse) o;
        requests.view.onPendingCount(result.getNumMovimientosPendientes());
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PinRequestsCallbacks view = requests.view;
        ErrorMessages.getC2cErrorMessage(errorCode);
        view.onPendingCountError();
    }

    @Override
    public void onSessionError() {
        requests.view.showSessionExpired();
    }
}
