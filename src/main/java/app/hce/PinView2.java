package app.hce;

/**
 * Callbacks from AccountCheckCallback and PinPendingCountCallback. PinPresenter2 implements it.
 */
public interface PinView2 {
    void onAccountActivated(int accountId);
    void showError(String message);
    void showSessionExpired();
    void onActivationRequired();
    void onPendingCount(int count);
    void onPendingCountError();
}
