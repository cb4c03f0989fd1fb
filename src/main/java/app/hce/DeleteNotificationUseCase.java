/*
 * Deletes one OOB notification through the repository and rejects a null notification up front.
 * Any exception the repository raises during deletion is caught and discarded, so the caller gets
 * no signal when the delete fails.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteNotificationUseCase {
    private final Repositories.OobNotificationRepository notificationRepository;

    public DeleteNotificationUseCase(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull(oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    public final void deleteNotification(OobNotification oobNotification) {
        Intrinsics.checkNotNull(oobNotification, "notification");
        try {
            this.notificationRepository.delete(oobNotification);
        } catch (Exception unused) {
        }
    }
}
