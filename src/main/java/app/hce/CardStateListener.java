package app.hce;

/**
 * ActivationManager calls hideLoading() after every change except openSuccessScreen.
 */
public interface CardStateListener {
    void setRestartButtonEnabled(boolean enabled);
    void openSuccessScreen();
    void showLoading();
    void disableRestartButton();
    void openErrorScreen();
    void hideLoading();
}
