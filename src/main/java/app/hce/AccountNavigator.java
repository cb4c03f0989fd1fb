/*
 * Screen-side sink for AccountPresenter: receives mapped error text, activation and OTP outcomes,
 * pending-movement notices and loading toggles.
 */
package app.hce;

public interface AccountNavigator {
    void showOperationCode(String accountCode);
    void showCodeError(String errorCode);
    void showActivated();
    void showRequestError(String errorCode);
    void showSessionExpired();
    void showRemainingAttempts(int intentos);
    void showOtpBlocked();
    void showActivationRequired();
    void showPendingMovements();
    void showPendingError();
    void showLoading();
    void hideLoading();
}
