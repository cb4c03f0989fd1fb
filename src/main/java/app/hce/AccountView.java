/*
 * Screen contract that an AccountSaver drives: progress, messages, navigation and an error
 * display.
 */
package app.hce;

public interface AccountView {
    void goToNext();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finish();

    void showError2();
}
