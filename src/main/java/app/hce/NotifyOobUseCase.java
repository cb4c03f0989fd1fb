/*
 * Answers an OOB notification by passing it, together with the OTP, operation id, entity and
 * AuthMode, to the notification repository for authentication. The OtpResponseData result comes
 * back through the listener.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyOobUseCase {
    private final OobNotificationRepository notificationRepository;

    public NotifyOobUseCase(OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull(oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    /**
     * otp and operationId are not null-checked and may reach the repository as null; the
     * notification, entity, action and callback are required.
     */
    public final void notify(OobNotification oobNotification, String otp, String operationId, String entidad, AuthMode action,
            TypedListener<OtpResponseData> typedListener) {
        Intrinsics.checkNotNull(oobNotification, "notification");
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(action, "action");
        Intrinsics.checkNotNull(typedListener, "callback");
        try {
            this.notificationRepository.authenticateNotification(oobNotification, otp, operationId, entidad, action, typedListener);
        } catch (Exception unused) {
            typedListener.onError(ApiErrorCode.ERROR_GENERICO_USECASE.code, ApiErrorCode.ERROR_GENERICO_USECASE.message);
        }
    }
}
