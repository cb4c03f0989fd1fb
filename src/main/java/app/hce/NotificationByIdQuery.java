/*
 * Realm query that takes an open Realm as its one argument and looks up the stored notification
 * entity by the held notification's operationId; OobNotificationRepository.delete passes it to the
 * executor's deleteOne.
 */
package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;

final class NotificationByIdQuery extends Lambda implements Function1 {
    NotificationByIdQuery(OobNotification notification) {
        super(1);
        this.notification = notification;
    }

    final OobNotification notification;

    @Override
    public final Object invoke(Object o) {
        final Realm realm=(Realm) o;

        Intrinsics.checkNotNull(realm, "$receiver");
        return OobNotificationQueries.findByOperationId(realm, notification.operationId);
    }

}
