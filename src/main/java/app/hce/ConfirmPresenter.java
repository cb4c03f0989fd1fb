/*
 * Relays confirm-screen task results to a ConfirmNavigator. It builds ConfirmRequests with itself
 * as the ConfirmView sink, and each callback hides the loading state before calling the matching
 * navigator method, passing codes and text through unchanged.
 */
package app.hce;

public final class ConfirmPresenter implements ConfirmView {

    /** ConfirmRequests. */
    public ConfirmRequests requests;
    /** ConfirmNavigator. */
    public ConfirmNavigator navigator;

    public ConfirmPresenter(ConfirmNavigator navigator) {
        this.navigator = navigator;
        this.requests = new ConfirmRequests(this);
    }

    @Override
    public void showOtpScreen() {
        // Records that the OTP was used before navigating. This path also hides the loading
        // state.
        navigator.hideLoading();
        AppPreferences.getInstance().otpRequested = true;
        // showOtpScreen has no navigator method of its own; it ends on the same confirmed screen
        // as showConfirmed, and differs from it only by setting otpRequested.
        navigator.showConfirmed();
    }

    @Override
    public void showOtpError(int errorCode, String errorMessage) {
        navigator.hideLoading();
        // Message text arrives already mapped, so no ErrorMessages lookup happens in this
        // presenter.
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
