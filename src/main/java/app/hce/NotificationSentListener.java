package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

/**
 * Keeps the notification so the presenter can store it once sending finishes. onResult ignores the
 * response, so any answer counts as sent.
 */
public final class NotificationSentListener implements TypedListener<OtpResponseData> {

    final NotificationAuthenticator authenticator;
    final OobNotification notification;

    public NotificationSentListener(NotificationAuthenticator authenticator, OobNotification notification) {
        this.authenticator = authenticator;
        this.notification = notification;
    }

    @Override
    public void onError(int code, String message) {
        authenticator.presenter.onPending(code);
    }

    @Override
    public void onCompleted() {
        authenticator.presenter.onCancelled();
    }

    @Override
    public void onResult(OtpResponseData response) {
        authenticator.presenter.onNotificationSent(notification);
    }
}
