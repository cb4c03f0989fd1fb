package app.hce;

/**
 * Callbacks from PinRequests$1 and $2. PinPresenter2 implements it.
 */
public interface PinView2 {
    void onAccountActivated(int accountId);
    void showError(String message);
    void showSessionExpired();
    void onActivationRequired();
    void onPendingCount(int count);
    void onPendingCountError();
}
