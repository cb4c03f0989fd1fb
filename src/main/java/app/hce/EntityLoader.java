/*
 * Requests a QR code from the repository that ApiFactory.lotteryRepository returns. The outcome
 * goes to the presenter: a result sends its qrCode, an error sends text from ErrorMessages, and
 * completion reports a session error.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class EntityLoader {

    EntityPresenter presenter;

    EntityLoader(EntityPresenter presenter) {
        this.presenter = presenter;
    }

    final void loadEntity() {
        ServiceFactory factory = ServiceFactory.INSTANCE;
        // The cast requires ApiFactory.lotteryRepository to return a PaymentService.QrService, or else
        // it throws ClassCastException.
        SelaeRepositoryHolder holder = new SelaeRepositoryHolder((PaymentService.QrService) ApiFactory.lotteryRepository());
        TypedListener<QrData> callback = new TypedListener<QrData>() {
            @Override
            public void onResult(QrData response) {
                presenter.onEntityReceived(response.qrCode);
            }

            @Override
            public void onError(int code, String message) {
                presenter.onEntityError(ErrorMessages.getErrorMessage(code));
            }

            @Override
            public void onCompleted() {
                presenter.onSessionError();
            }
        };
        Intrinsics.checkNotNull("00198", "entidad");
        Intrinsics.checkNotNull(callback, "callback");
        // An exception thrown while starting the request goes to the same callback with the
        // generic use-case code, so the presenter shows an error message instead of the exception
        // escaping.
        try {
            holder.selaeRepository.generateQr("00198", callback);
        } catch (Exception e) {
            callback.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
