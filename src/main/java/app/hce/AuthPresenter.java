/*
 * Callbacks that NotificationAuthenticator and the listeners built around it call into a
 * presenter. onStatusCode receives the remaining attempt count, not an error code.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

public interface AuthPresenter {
    void onEmptyResult();

    void onErrorCode(int code);

    void onErrorWithNotification(int code, OobNotification notification);

    void onNotificationSuccess(OobNotification notification);

    void onBooleanResult(String response);

    void onAuthResult(CardsData response);

    void onStatusCode(int remainingAttempts);

    void onCancelled();

    void onAlertCode(int code);

    void onNotificationSent(OobNotification notification);

    void onMessage(String message);

    void onPending(int code);
}
