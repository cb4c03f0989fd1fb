/*
 * Turns raw account-request results into screen calls. It builds its own AccountRequests with
 * itself as the callback sink, and forwards each result to the AccountNavigator. Numeric error
 * codes become display text through ErrorMessages.getC2cErrorMessage before they reach the screen.
 * Two results also write shared AppPreferences state: activation stores the active-user flag and
 * the account id, and the pending count is saved before the screen is told.
 */
package app.hce;

public final class AccountPresenter implements AccountRequestsCallbacks {

    /** AccountRequests. */
    public AccountRequests requests;
    /** AccountNavigator. */
    public AccountNavigator navigator;

    public AccountPresenter(AccountNavigator navigator) {
        this.navigator = navigator;
        // The request holder keeps this presenter as its callback target, so the results of its
        // tasks come back through the methods below.
        this.requests = new AccountRequests(this);
    }

    @Override
    public void showOperationCode(String accountCode) {
        navigator.hideLoading();
        navigator.showOperationCode(accountCode);
    }

    @Override
    public void showCodeError(int errorCode) {
        navigator.hideLoading();
        // The navigator receives display text rather than the code, so the screen cannot branch on
        // the numeric value here.
        navigator.showCodeError(ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void onAccountActivated(int accountIdx) {
        // Sets the same pair as AccountListPresenter and PortabilityCallback: the active-user flag and
        // the active account id. Unlike the other results here, this path does not hide the
        // loading state.
        AppPreferences.getInstance().moduleDatosC2C.setUsuarioActivoBizum(Boolean.TRUE);
        AppPreferences.getInstance().moduleDatosC2C.setIdCuentaActiva(accountIdx);
        navigator.showActivated();
    }

    @Override
    public void showRequestError(int errorCode) {
        navigator.hideLoading();
        navigator.showRequestError(ErrorMessages.getC2cErrorMessage(errorCode));
    }

    @Override
    public void showSessionExpired() {
        navigator.hideLoading();
        navigator.showSessionExpired();
    }

    @Override
    public void showRemainingAttempts(int attempts) {
        navigator.hideLoading();
        navigator.showRemainingAttempts(attempts);
    }

    @Override
    public void showOtpBlocked() {
        navigator.hideLoading();
        navigator.showOtpBlocked();
    }

    @Override
    public void onActivationRequired() {
        navigator.hideLoading();
        navigator.showActivationRequired();
    }

    @Override
    public void onPendingCount(int count) {
        navigator.hideLoading();
        // The count is written to AppPreferences before showPendingMovements, so the screen can
        // read the new value once it is notified.
        AppPreferences.getInstance().pendingMovementsCount = count;
        navigator.showPendingMovements();
    }

    @Override
    public void onPendingCountError() {
        navigator.hideLoading();
        navigator.showPendingError();
    }
}
