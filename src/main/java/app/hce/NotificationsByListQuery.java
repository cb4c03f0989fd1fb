package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Performs one operationId lookup per notification, so the result has the input's length and
 * order. An empty list gives an empty list.
 */
final class NotificationsByListQuery extends fcx implements fbw {

    NotificationsByListQuery(List notifications) {
        super(1);
        this.notifications = notifications;
    }

    final List notifications;

    @Override
    public final Object do__4(Object o) {
        final exy realm=(exy) o;

        NullChecks.checkNotNull(realm, "$receiver");
        final Iterable iterable=(Iterable)this.notifications;
        final Collection onlineDestination=(Collection)(new ArrayList(Iterables.collectionSizeOrDefault(iterable)));

        // A null element throws when its operationId is read.
        for (OobNotification notification : (Iterable<OobNotification>) iterable) {
            final OobNotificationEntity findByOperationId = OobNotificationQueries.findByOperationId(realm, notification.operationId);
            onlineDestination.add(findByOperationId);
        }

        return (List) onlineDestination;
    }
}
