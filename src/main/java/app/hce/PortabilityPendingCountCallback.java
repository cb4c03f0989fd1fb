/*
 * Handles the pending-movements count reply after a portability step and reports to the view held
 * by the ActivationRequests host.
 */
package app.hce;

public final class PortabilityPendingCountCallback implements HceContracts.HceErrorCallback {
    final ActivationRequests requests;

    public PortabilityPendingCountCallback(ActivationRequests activationRequests) {
        requests = activationRequests;
    }

    @Override
    public void onResult(Object o) {
        PendingMovementsResponse result = (PendingMovementsResponse) o;
        ViewHost host = requests.host;
        int numMovimientosPendientes = result.getNumMovimientosPendientes();
        // Hides loading, stores the count, then opens the result. An error skips the store and
        // opens the result as well.
        host.view.clearList();
        // The count overwrites the shared value in the AppPreferences singleton; nothing else from
        // the reply is kept.
        AppPreferences.getInstance().pendingMovementsCount = numMovimientosPendientes;
        host.view.showLoading();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ViewHost host = requests.host;
        ErrorMessages.getC2cErrorMessage(errorCode);
        host.view.clearList();
        // The error path stores no count and shows the permission-denied state; neither the code
        // nor the message reaches the view.
        host.view.showPermissionDenied();
    }

    @Override
    public void onSessionError() {
        requests.host.refresh();
    }
}
