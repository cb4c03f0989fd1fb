/*
 * Exposes an OOB notification repository through a public final field, throwing at construction if
 * the repository passed in is null.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRepositoryHolder {
    public final Repositories.OobNotificationRepository notificationRepository;

    public NotificationRepositoryHolder(Repositories.OobNotificationRepository oobNotificationRepository) {
        Intrinsics.checkNotNull(oobNotificationRepository, "notificationRepository");
        this.notificationRepository = oobNotificationRepository;
    }
}
