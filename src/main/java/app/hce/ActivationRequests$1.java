package app.hce;

public final class ActivationRequests$1 implements HceContracts.HceErrorCallback {
    final ActivationRequests requests;
    final int accountId;

    public ActivationRequests$1(ActivationRequests activationRequests, int i) {
        accountId = i;
        requests = activationRequests;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ViewHost host = requests.host;
        String mensajeError = ErrorMessages.getC2cErrorMessage(errorCode);
        // Loading is hidden before the mapped error text is shown.
        host.view.hideLoading();
        host.view.showError(mensajeError);
    }

    @Override
    public void onSessionError() {
        requests.host.hostSessionExpired();
    }

    @Override
    public void onResult(Object o) {
        ViewHost host = requests.host;
        int idCuenta = accountId;
        // Success stores the active flag and the account id from construction before showing the
        // activated state.
        AppPreferences.getInstance().bizumConfig.setUsuarioActivoBizum(Boolean.TRUE);
        AppPreferences.getInstance().bizumConfig.setIdCuentaActiva(idCuenta);
        host.view.showActivated();
    }
}
