/*
 * Sends a receipt built from the notification's operation id, receipt id and amount, plus the
 * location flag and two null arguments. Completion is reported as a session error, and both error
 * outcomes drop the code.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.NotificationSelae;

final class SelaeRequester {

    SelaePresenter presenter;

    SelaeRequester(SelaePresenter presenter) {
        this.presenter = presenter;
    }

    final void sendSelae(NotificationSelae notification, Boolean isLocationAvailable) {
        // notification must not be null, because its fields are read before the request starts.
        ServiceFactory.INSTANCE.sendSelaeReceipt().sendReceipt("00198", notification.operationId, notification.receiptId,
                notification.amount, isLocationAvailable, null, null, new TypedListener<OtpResponseData>() {
                    @Override
                    public void onError(int code, String message) {
                        presenter.onError();
                    }

                    @Override
                    public void onCompleted() {
                        presenter.onSessionError();
                    }

                    @Override
                    public void onResult(OtpResponseData response) {
                        // The response body is not read; any result counts as success.
                        presenter.onSuccess();
                    }
                });
    }
}
