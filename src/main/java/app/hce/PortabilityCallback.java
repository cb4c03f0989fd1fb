/*
 * Completes an account activation for ActivationRequests' host. On success it marks the user as an
 * active Bizum user, stores the given account as active and asks the view to load the pending
 * movements count.
 */
package app.hce;

public final class PortabilityCallback implements HceContracts.HceErrorCallback {
    final ActivationRequests requests;
    final int accountId;

    /**
     * i is the account id stored as the active account when the activation succeeds.
     */
    public PortabilityCallback(ActivationRequests activationRequests, int i) {
        accountId = i;
        requests = activationRequests;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ViewHost host = requests.host;
        String mensajeError = ErrorMessages.getC2cErrorMessage(errorCode);
        // An error empties the view's list before showing the C2C message. A session error only
        // refreshes the host.
        host.view.clearList();
        host.view.showError(mensajeError);
    }

    @Override
    public void onSessionError() {
        requests.host.refresh();
    }

    @Override
    public void onResult(Object o) {
        ViewHost host = requests.host;
        int idCuenta = accountId;
        AppPreferences.getInstance().moduleDatosC2C.setUsuarioActivoBizum(Boolean.TRUE);
        AppPreferences.getInstance().moduleDatosC2C.setIdCuentaActiva(idCuenta);
        host.view.loadPendingMovementsCount();
    }
}
