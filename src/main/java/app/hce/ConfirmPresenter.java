package app.hce;

public final class ConfirmPresenter implements ConfirmView {

    /** ConfirmRequests. */
    public ConfirmRequests requests;
    /** ConfirmNavigator. */
    public ConfirmNavigator navigator;

    public ConfirmPresenter(ConfirmNavigator navigator) {
        this.navigator = navigator;
        // Owns its ConfirmRequests and acts as the view that their callbacks report to.
        this.requests = new ConfirmRequests(this);
    }

    @Override
    public void showOtpScreen() {
        // Records that an OTP was requested before navigating. This path does not hide the loading
        // state.
        AppPreferences.getInstance().otpRequested = true;
        navigator.showOtpScreen();
    }

    @Override
    public void showOtpError(int errorCode, String errorMessage) {
        navigator.hideLoading();
        navigator.showOtpError(errorCode, errorMessage);
    }

    @Override
    public void showOperationCode(String accountCode) {
        navigator.hideLoading();
        navigator.showOperationCode(accountCode);
    }

    @Override
    public void showOperationError(String errorCode) {
        navigator.hideLoading();
        navigator.showOperationError(errorCode);
    }

    @Override
    public void showSessionExpired() {
        // An expired session leads to the try-again screen, not to navigator.showSessionExpired.
        navigator.hideLoading();
        navigator.showTryAgain();
    }

    @Override
    public void showRemainingAttempts(int attempts) {
        navigator.hideLoading();
        navigator.showRemainingAttempts(attempts);
    }

    @Override
    public void showOtpBlocked() {
        navigator.hideLoading();
        // A blocked OTP is shown through navigator.showSessionExpired; navigator.showOtpBlocked is
        // not called.
        navigator.showSessionExpired();
    }

    @Override
    public void showConfirmed() {
        navigator.hideLoading();
        navigator.showConfirmed();
    }

    @Override
    public void showRequestError(int errorCode, String errorMessage) {
        navigator.hideLoading();
        navigator.showRequestError(errorCode, errorMessage);
    }
}
