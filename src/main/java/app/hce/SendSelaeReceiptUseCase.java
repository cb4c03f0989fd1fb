/*
 * Sends a receipt for an operation through the QrService createCard call. It passes the entity,
 * operation id, receipt id, amount, the oob flag and optional email and phone, and OtpResponseData
 * arrives through the listener.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class SendSelaeReceiptUseCase {
    private final Repositories.QrService selaeRepository;

    public SendSelaeReceiptUseCase(Repositories.QrService qrService) {
        Intrinsics.checkNotNull(qrService, "selaeRepository");
        this.selaeRepository = qrService;
    }

    /**
     * email and phone are not null-checked, and a synchronous exception from createCard is
     * delivered as the generic use-case error.
     */
    public final void sendReceipt(String entidad, String operationId, String receiptId, String amount, boolean oob, String email, String phone,
            TypedListener<OtpResponseData> typedListener) {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(operationId, "operationId");
        Intrinsics.checkNotNull(receiptId, "receiptId");
        Intrinsics.checkNotNull(amount, "amount");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            this.selaeRepository.createCard(entidad, operationId, receiptId, amount, oob, email, phone, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
