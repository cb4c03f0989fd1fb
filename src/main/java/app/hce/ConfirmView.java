/*
 * Declares the confirm-operation result callbacks; messages arrive as text, and showOtpScreen is
 * the only method without a counterpart in ConfirmNavigator.
 */
package app.hce;

/**
 * Callbacks from MoneyRequestAcceptCallback, PaymentSendOtpCallback and DirectPaymentCallback.
 * ConfirmPresenter implements it.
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
