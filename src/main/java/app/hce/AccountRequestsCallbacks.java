package app.hce;

/**
 * Callbacks from CheckOtpCallback, SendOtpCallback and AccountPendingCountCallback. The error methods take raw codes.
 */
public interface AccountRequestsCallbacks {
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
