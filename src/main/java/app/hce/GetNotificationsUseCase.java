/*
 * Returns all stored OOB notifications after purging the expired ones. It reads the expired set,
 * deletes it, then loads everything that remains. Any exception in these steps yields an empty
 * list, so callers cannot tell a failure from having no notifications.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationsUseCase {
    private final Repositories.OobNotificationRepository notificationRepository;

    public GetNotificationsUseCase(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull(oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    public final List<OobNotification> getNotifications() {
        List<OobNotification> notifications;
        try {
            // Deletes the expired notifications before reading the remaining ones.
            this.notificationRepository.deleteAll(this.notificationRepository.getExpired());
            notifications = this.notificationRepository.findAll();
        } catch (Exception unused) {
            notifications = CollectionsKt.emptyList();
        }
        return notifications;
    }
}
