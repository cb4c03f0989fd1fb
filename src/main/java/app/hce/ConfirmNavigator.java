package app.hce;

/**
 * Screen side of ConfirmPresenter. It adds hideLoading and showLoading to the ConfirmView set.
 */
public interface ConfirmNavigator {
    void showOtpError(int errorCode, String errorMessage);
    void showOperationCode(String accountCode);
    void showOperationError(String errorCode);
    void showSessionExpired();
    void showRemainingAttempts(int intentos);
    void showOtpBlocked();
    void showConfirmed();
    void showRequestError(int errorCode, String errorMessage);
    void hideLoading();

    void showLoading();
}
