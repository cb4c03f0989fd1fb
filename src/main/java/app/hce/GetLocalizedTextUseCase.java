/*
 * Starts an operation of the given type on the operation service. It passes the locale string
 * converted to a Language and two optional parameters, and OtpData comes back through the
 * listener.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class GetLocalizedTextUseCase {
    private final Repositories.OperationService utilRepository;

    public GetLocalizedTextUseCase(Repositories.OperationService textRepository) {
        Intrinsics.checkNotNull(textRepository, "utilRepository");
        this.utilRepository = textRepository;
    }

    /**
     * param1 and param2 are not null-checked and are forwarded unchanged, so a null reaches
     * startOperation as it is.
     */
    public final void getLocalizedText(OperationType operationType, String locale, String entityId, String param1, String param2,
            TypedListener<OtpData> typedListener) {
        Intrinsics.checkNotNull(operationType, "tipo");
        Intrinsics.checkNotNull(locale, "locale");
        Intrinsics.checkNotNull(entityId, "entityId");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            // If toLocale throws, the exception is caught below and reaches the listener as the
            // generic use-case error instead of propagating to the caller.
            Language language = CodecUtils.toLocale(locale);

            this.utilRepository.startOperation(operationType, language, entityId, param1, param2, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
