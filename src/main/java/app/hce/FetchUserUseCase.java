/*
 * Asks DeviceLinker whether the user is linked for the given entity and delivers the UserLinkData
 * result through the callback. An exception thrown synchronously by the repository call is turned
 * into the generic use-case error on the same callback.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class FetchUserUseCase {
    private final DeviceLinker userRepository;

    public FetchUserUseCase(DeviceLinker userLinkRepository) {
        Intrinsics.checkNotNull(userLinkRepository, "userRepository");
        this.userRepository = userLinkRepository;
    }

    public final void fetchUser(String entidad, TypedListener<UserLinkData> typedListener) {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            this.userRepository.checkUserLink(entidad, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
