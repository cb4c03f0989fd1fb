package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

/**
 * Looks up the stored entity with this notification's operationId. delete hands the result to
 * deleteOne.
 */
final class NotificationByIdQuery extends fcx implements fbw {
    NotificationByIdQuery(OobNotification notification) {
        super(1);
        this.notification = notification;
    }

    final OobNotification notification;

    @Override
    public final Object do__4(Object o) {
        final exy realm=(exy) o;

        NullChecks.checkNotNull(realm, "$receiver");
        final OobNotificationEntity findByOperationId = OobNotificationQueries.findByOperationId(realm, notification.operationId);
        return findByOperationId;
    }

}
