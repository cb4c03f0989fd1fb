/*
 * Screen callbacks: moving on to the next step or to login, errors with or without a code, and the
 * loading indicator.
 */
package app.hce;

/**
 * Device linking confirmation screen, driven by ConfirmacionPresenter.
 */
public interface ConfirmacionView {
    void navigateToNext();

    void showErrorDialog(String msg);

    void handleError(int errCode, String msg);

    void navigateToLogin();

    void handleAuthError(int errCode, String msg);

    void showError2();

    void showLoading();

    void hideLoading();
}
