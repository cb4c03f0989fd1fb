/*
 * Returns the OOB notifications stored for one user. Before that it purges every expired
 * notification that getExpired returns, not only this user's. The userId must be non-null; if
 * reading, deleting or querying throws, the caller gets an empty list instead of an exception.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserNotificationsUseCase {
    private final Repositories.OobNotificationRepository notificationRepository;

    public GetUserNotificationsUseCase(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull(oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    public final List<OobNotification> getUserNotifications(String userId) {
        Intrinsics.checkNotNull(userId, "userId");
        List<OobNotification> notifications;
        try {
            // Deletes the expired notifications first, so findByUserId reads only the remaining ones.
            this.notificationRepository.deleteAll(this.notificationRepository.getExpired());
            notifications = this.notificationRepository.findByUserId(userId);
        } catch (Exception unused) {
            // An empty list rather than null is returned on failure, so callers can iterate the
            // result without a null check.
            notifications = CollectionsKt.emptyList();
        }
        return notifications;
    }
}
