/*
 * Screen contract that a LinkPresenter drives: progress, messages, navigation and an error
 * display.
 */
package app.hce;

public interface LinkView {
    void goToNext();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finish();

    void showError2();
}
