package app.hce;

/**
 * Callbacks from ConfirmRequests$1 to $3. ConfirmPresenter implements it.
 */
public interface ConfirmView {
    void showOtpScreen();
    void showOtpError(int errorCode, String errorMessage);
    void showOperationCode(String accountCode);
    void showOperationError(String errorCode);
    void showSessionExpired();
    void showRemainingAttempts(int intentos);
    void showOtpBlocked();
    void showConfirmed();
    void showRequestError(int errorCode, String errorMessage);
}
