/*
 * Realm query that resolves each notification in the held list to its stored entity by
 * operationId; OobNotificationRepository.deleteAll passes it to deleteList. The result keeps input
 * order and has one entry per input item, duplicates included, and whatever findByOperationId
 * returns for an unknown id is added as it is.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

final class NotificationsByListQuery extends Lambda implements Function1 {

    NotificationsByListQuery(List notifications) {
        super(1);
        this.notifications = notifications;
    }

    final List notifications;

    @Override
    public final Object invoke(Object o) {
        final Realm realm=(Realm) o;

        Intrinsics.checkNotNull(realm, "$receiver");
        final Iterable iterable=(Iterable)this.notifications;
        // collectionSizeOrDefault presizes the list to the input's size when it is a Collection,
        // and to 10 otherwise.
        final Collection entities=(Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));

        for (OobNotification notification : (Iterable<OobNotification>) iterable) {
            entities.add(OobNotificationQueries.findByOperationId(realm, notification.operationId));
        }

        return (List) entities;
    }
}
