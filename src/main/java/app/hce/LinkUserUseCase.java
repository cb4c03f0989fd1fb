/*
 * Links the user identified by document id and email to this device for an entity, and reports the
 * OTP response through the listener. documentId and email are forwarded without null checks, and a
 * synchronous exception from the repository becomes the generic use-case error.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class LinkUserUseCase {
    private final DeviceLinker userRepository;

    public LinkUserUseCase(DeviceLinker userLinkRepository) {
        Intrinsics.checkNotNull(userLinkRepository, "userRepository");
        this.userRepository = userLinkRepository;
    }

    public final void linkUser(String documentId, String email, String entidad, TypedListener<OtpResponseData> typedListener) {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            this.userRepository.linkUserToDevice(documentId, email, entidad, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
