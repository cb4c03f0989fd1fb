package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetUserNotificationsUseCase {
    private final Repositories.OobNotificationRepository notificationRepository;

    public GetUserNotificationsUseCase(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull((Object) oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    public final List<OobNotification> getUserNotifications(String userId) {
        Intrinsics.checkNotNull((Object) userId, "userId");
        List<OobNotification> emptyList;
        try {
            // Writes back everything getAll returns before filtering, so findByUserId reads after
            // that write.
            this.notificationRepository.insertAll(this.notificationRepository.getAll());
            emptyList = this.notificationRepository.findByUserId(userId);
        } catch (Exception unused) {
            // A failure yields the empty list, which looks the same as a user with no
            // notifications.
            emptyList = (List) CollectionsKt.emptyList();
        }
        return emptyList;
    }
}
