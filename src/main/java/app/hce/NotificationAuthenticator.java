/*
 * Sends an out-of-band notification answer with the user's id and password in AUTHENTICATE mode.
 * The response is mapped onto AuthPresenter callbacks. The notification is passed back on success
 * and on error, so the presenter can delete it from the store.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

public final class NotificationAuthenticator {

    AuthPresenter presenter;

    NotificationAuthenticator(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    final void authenticate(OobNotification notification, String userId, String password) {
        ServiceFactory.INSTANCE.notifyOob().notify(notification, userId, password, "00198", AuthMode.AUTHENTICATE,
                new TypedListener<OtpResponseData>() {
                    @Override
                    public void onResult(OtpResponseData response) {
                        // A positive remaining-attempts count means the answer was not accepted.
                        // For example, 2 leads to onStatusCode(2). A count of 0 or null counts as
                        // success.
                        boolean needsMoreAttempts = response.remainingAttempts != null && response.remainingAttempts > 0;
                        if (needsMoreAttempts) {
                            presenter.onStatusCode(response.remainingAttempts);
                        } else {
                            presenter.onNotificationSuccess(notification);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        presenter.onErrorWithNotification(code, notification);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion without a result is reported as a cancellation.
                        presenter.onCancelled();
                    }
                });
    }
}
