/*
 * Realm query that returns every notification entity whose userId equals the held id, sorted by
 * expirationTime ascending so the soonest to expire comes first;
 * OobNotificationRepository.findByUserId runs it through queryAndCopy.
 */
package app.hce;

import io.realm.RealmQuery;
import io.realm.Sort;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

final class NotificationsForUserQuery extends Lambda implements Function1 {

    NotificationsForUserQuery(String userId) {
        super(1);
        this.userId = userId;
    }

    final String userId;

    @Override
    public final Object invoke(Object o) {
        final Realm realm =(Realm) o;

        Intrinsics.checkNotNull(realm, "$receiver");
        final RealmQuery where = realm.where(OobNotificationEntity.class);
        Intrinsics.checkNotNullExpressionValue(where, "this.where(T::class.java)");
        // A user with no stored notifications yields an empty result.
        return where.equalTo("userId", userId).sort("expirationTime", Sort.ASCENDING).findAll();
    }
}
