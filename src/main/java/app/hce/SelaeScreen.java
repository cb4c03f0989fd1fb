/*
 * Screen operations that SelaePresenterImpl calls.
 */
package app.hce;

public interface SelaeScreen {
    void showSuccess();

    void showLoading();

    void showSessionError();

    void showError();

    void showError2();

    void hideLoading();
}
