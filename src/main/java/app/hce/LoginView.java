/*
 * Screen contract offering navigation, messages, progress, finish and a showError2 display.
 */
package app.hce;

public interface LoginView {
    void goToNext();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finish();

    void showError2();
}
