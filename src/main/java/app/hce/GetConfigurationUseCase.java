/*
 * Fetches a configuration value as a String by sending the given Channel and entity id to the
 * operation service; the result arrives through the listener.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class GetConfigurationUseCase {
    private final Repositories.OperationService utilRepository;

    public GetConfigurationUseCase(Repositories.OperationService configRepository) {
        Intrinsics.checkNotNull(configRepository, "utilRepository");
        this.utilRepository = configRepository;
    }

    public final void getConfiguration(Channel channel, String entityId, TypedListener<String> typedListener) {
        Intrinsics.checkNotNull(channel, "configurationVariable");
        Intrinsics.checkNotNull(entityId, "entityId");
        Intrinsics.checkNotNull(typedListener, "callback");
        // Only exceptions thrown synchronously by sendOperation are caught here, and they are
        // reported as the generic use-case error.
        try {
            this.utilRepository.sendOperation(channel, entityId, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
