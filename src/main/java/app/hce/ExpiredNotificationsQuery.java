package app.hce;

import io.realm.RealmQuery;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

final class ExpiredNotificationsQuery extends Lambda implements Function1 {


    /**
     * now is in whole seconds, as computed by getExpired, and is compared against expirationTime in
     * the query.
     */
    ExpiredNotificationsQuery(long now) {
        super(1);
        this.now = now;
    }

    final long now;

    @Override
    public final Object invoke(Object o) {
        final Realm receiver2=(Realm) o;
        Intrinsics.checkNotNull(receiver2, "$receiver");
        final RealmQuery where = receiver2.where(OobNotificationEntity.class);
        Intrinsics.checkNotNullExpressionValue(where, "this.where(T::class.java)");
        return where.lessThan("expirationTime", now).findAll();
    }
}
