/*
 * Screen operations called by AuthPresenterImpl. hideLoading and hideLoadingAfterFirstCall are two
 * separate ways to end loading, and the presenter picks one per outcome.
 */
package app.hce;

import java.util.List;

public interface AuthScreen {
    void showLoading();

    void hideLoading();

    void hideLoadingAfterFirstCall();

    void showEmptyState();

    void showErrorCode(int remainingAttempts);

    void showErrorDialog(int code, String message);

    void showMessage(String message);

    void showAccounts(List<CardData> cards);

    void showNoAccess();

    void showDialogMessage(String message);

    void showCancelled();

    void showWarning(String message);

    void showNotification(String message);

    void showError2();

    void showConfirmation();

    void hideNotification();
}
