/*
 * Connects AuthScreen to NotificationAuthenticator. startAuthentication starts the request, and
 * the authenticator and its listeners report back through the AuthPresenter callbacks. Each
 * callback turns its outcome into screen calls, and error codes become text through
 * ErrorMessages.getErrorMessage. Some callbacks end loading with hideLoading and others with
 * hideLoadingAfterFirstCall.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.ArrayList;

public final class AuthPresenterImpl implements AuthPresenter {

    public NotificationAuthenticator authenticator;
    public AuthScreen view;

    public AuthPresenterImpl(AuthScreen view) {
        this.view = view;
        this.authenticator = new NotificationAuthenticator(this);
    }

    @Override
    public void onAuthResult(CardsData response) {
        view.showAccounts(response.cards);
        view.hideLoadingAfterFirstCall();
    }

    @Override
    public void onEmptyResult() {
        view.showAccounts(new ArrayList<CardData>());
        view.hideLoadingAfterFirstCall();
    }

    @Override
    public void onBooleanResult(String response) {
        // Boolean.parseBoolean returns true only for "true" in any letter case. A null or any
        // other text counts as false. The true branch shows the empty state and leaves loading as
        // it is.
        if (Boolean.parseBoolean(response)) {
            view.showEmptyState();
        } else {
            view.showCancelled();
            view.hideLoadingAfterFirstCall();
        }
    }

    @Override
    public void onErrorCode(int code) {
        view.showMessage(ErrorMessages.getErrorMessage(code));
        view.hideLoadingAfterFirstCall();
    }

    @Override
    public void onMessage(String message) {
        view.showWarning(message);
        view.hideLoadingAfterFirstCall();
    }

    @Override
    public void onAlertCode(int code) {
        // Loading is hidden before the dialog opens.
        view.hideLoadingAfterFirstCall();
        view.showDialogMessage(ErrorMessages.getErrorMessage(code));
    }

    @Override
    public void onStatusCode(int remainingAttempts) {
        // The remaining attempt count goes to showErrorCode unchanged.
        view.hideLoading();
        view.showErrorCode(remainingAttempts);
    }

    public void startAuthentication(OobNotification notification, String userId, String password) {
        // Loading is shown before the request starts, so callbacks update a screen that already
        // shows it.
        view.showLoading();
        authenticator.authenticate(notification, userId, password);
    }

    @Override
    public void onNotificationSuccess(OobNotification notification) {
        view.hideLoading();
        // The notification is removed from the store on success, on error and when sent, so an
        // answered purchase is not offered again.
        ServiceFactory.INSTANCE.deleteNotification().deleteNotification(notification);
        view.showNoAccess();
    }

    @Override
    public void onErrorWithNotification(int code, OobNotification notification) {
        view.hideLoading();
        ServiceFactory.INSTANCE.deleteNotification().deleteNotification(notification);
        view.hideNotification();
        view.showErrorDialog(code, ErrorMessages.getErrorMessage(code));
    }

    @Override
    public void onNotificationSent(OobNotification notification) {
        view.hideLoading();
        ServiceFactory.INSTANCE.deleteNotification().deleteNotification(notification);
        view.showConfirmation();
    }

    @Override
    public void onPending(int code) {
        // A pending send hides the current notification, then shows a new one holding the error
        // text.
        view.hideLoading();
        view.hideNotification();
        view.showNotification(ErrorMessages.getErrorMessage(code));
    }

    @Override
    public void onCancelled() {
        view.hideLoading();
        view.showError2();
    }
}
