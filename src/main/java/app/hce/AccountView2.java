package app.hce;

/**
 * Callbacks from AccountRequests$1 to $3. The error methods take raw codes.
 */
public interface AccountView2 {
    void onAccountActivated(int accountIdx);
    void showRemainingAttempts(int intentos);
    void showOtpBlocked();
    void onActivationRequired();
    void showOperationCode(String code);
    void showCodeError(int errorCode);
    void showRequestError(int errorCode);
    void showSessionExpired();
    void onPendingCount(int count);
    void onPendingCountError();
}
