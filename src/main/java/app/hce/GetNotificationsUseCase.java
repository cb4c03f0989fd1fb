package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationsUseCase {
    private final Repositories.OobNotificationRepository notificationRepository;

    public GetNotificationsUseCase(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull((Object) oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }

    public final List<OobNotification> getNotifications() {
        List<OobNotification> emptyList;
        try {
            // Writes back everything getAll returns before reading the pending ones.
            this.notificationRepository.insertAll(this.notificationRepository.getAll());
            emptyList = this.notificationRepository.getPending();
        } catch (Exception unused) {
            // Any failure yields the empty list, the same as having nothing pending.
            emptyList = (List) CollectionsKt.emptyList();
        }
        return emptyList;
    }
}
