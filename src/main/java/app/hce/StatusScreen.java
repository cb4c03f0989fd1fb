/*
 * Screen operations that StatusPresenterImpl calls, one state per status outcome.
 */
package app.hce;

public interface StatusScreen {
    void showStatusCode(int remainingAttempts);

    void showUnknown();

    void showStatusText(String response);

    void showLoading();

    void showPositive(String message);

    void showError();

    void showError2();

    void hideLoading();

    void navigateNext();
}
