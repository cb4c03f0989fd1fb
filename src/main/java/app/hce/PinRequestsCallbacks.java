package app.hce;

/**
 * Callbacks from AccountCheckCallback and PinPendingCountCallback. AccountListPresenter implements it.
 */
public interface PinRequestsCallbacks {
    void onAccountActivated(int accountId);
    void showError(String message);
    void showSessionExpired();
    void onActivationRequired();
    void onPendingCount(int count);
    void onPendingCountError();
}
