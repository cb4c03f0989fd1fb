package app.hce;

public final class ActivationRequests$2 implements HceContracts.HceErrorCallback {
    final ActivationRequests requests;

    public ActivationRequests$2(ActivationRequests activationRequests) {
        requests = activationRequests;
    }

    @Override
    public void onResult(Object o) {
        PendingMovementsResponse result = (PendingMovementsResponse) o;
        ViewHost host = requests.host;
        int numMovimientosPendientes = result.getNumMovimientosPendientes();
        // Hides loading, stores the count, then shows pending movements. An error skips the store
        // and shows the pending error.
        host.view.hideLoading();
        AppPreferences.getInstance().pendingMovementsCount = numMovimientosPendientes;
        host.view.showPendingMovements();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ViewHost host = requests.host;
        ErrorMessages.getC2cErrorMessage(errorCode);
        host.view.hideLoading();
        host.view.showPendingError();
    }

    @Override
    public void onSessionError() {
        requests.host.hostSessionExpired();
    }
}
