package app.hce;

/**
 * Device linking OTP screen, driven by LinkOtpPresenter through the OtpInteractor callbacks.
 */
public interface OtpView {
    void showError(String msg);

    void navigateToLogin();

    void navigateToErrorScreen(String msg);

    void hideAttemptsCounter();

    void showError2();

    void showRemainingAttempts(int remainingAttempts);

    void showLoading();

    void hideLoading();
}
