package app.hce;

/**
 * Screen operations driven by PinPresenter; hideLoading runs before every error display.
 */
public interface PinView {
    void showPinInvalid();

    void showPinBlocked();

    void hideLoading();

    void showError(String str);

    void showError2();

    void navigateNext();

    void showTutorial();
}
