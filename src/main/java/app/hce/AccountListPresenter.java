/*
 * Turns each outcome that PinRequests reports into navigation through the PinNavigator. Every
 * outcome except account activation hides the loading indicator before its screen change.
 * Activation and the pending count also write to the shared AppPreferences singleton, so the next
 * screen can read those values.
 */
package app.hce;

public final class AccountListPresenter implements PinRequestsCallbacks {

    /** PinRequests. */
    public PinRequests requests;
    /** PinNavigator. */
    public PinNavigator navigator;

    public AccountListPresenter(PinNavigator navigator) {
        this.navigator = navigator;
        // This presenter is handed to PinRequests as its PinRequestsCallbacks, so the request
        // outcomes come back to the methods below.
        this.requests = new PinRequests(this);
    }

    /**
     * Unlike the other outcomes, this one does not call hideLoading.
     */
    @Override
    public void onAccountActivated(int idCuenta) {
        // Marks the user active and stores the account id before navigating.
        AppPreferences.getInstance().moduleDatosC2C.setUsuarioActivoBizum(Boolean.TRUE);
        AppPreferences.getInstance().moduleDatosC2C.setIdCuentaActiva(idCuenta);
        navigator.showActivated();
    }

    @Override
    public void showError(String errorMessage) {
        navigator.hideLoading();
        navigator.showError(errorMessage);
    }

    @Override
    public void showSessionExpired() {
        navigator.hideLoading();
        navigator.showSessionExpired();
    }

    @Override
    public void onActivationRequired() {
        navigator.hideLoading();
        navigator.showOtpRequired();
    }

    @Override
    public void onPendingCount(int count) {
        navigator.hideLoading();
        // Stored in preferences before navigating to pending movements.
        AppPreferences.getInstance().pendingMovementsCount = count;
        navigator.showPendingMovements();
    }

    @Override
    public void onPendingCountError() {
        navigator.hideLoading();
        navigator.showPendingError();
    }
}
