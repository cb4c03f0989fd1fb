package app.hce;

/**
 * Screen side of AccountListPresenter, with both loading toggles.
 */
public interface PinNavigator {
    void showActivated();
    void showError(String message);
    void showSessionExpired();
    void showOtpRequired();
    void showPendingMovements();
    void showPendingError();
    void hideLoading();
    void showLoading();
}
