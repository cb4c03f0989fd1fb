/*
 * Returns every OobNotificationEntity held in the given Realm as a one-argument function. INSTANCE
 * is a shared instance, so callers can reuse it without allocating one.
 */
package app.hce;

import io.realm.RealmQuery;
import io.realm.Sort;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

final class AllNotificationsQuery extends Lambda implements Function1 {
    public static final AllNotificationsQuery INSTANCE = new AllNotificationsQuery();

    AllNotificationsQuery() {
        // The 1 passed to super declares that the function takes exactly one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final Realm receiver2=(Realm) o;
        // A null Realm fails here, with "$receiver" as the message, before any query is built.
        Intrinsics.checkNotNull(receiver2, "$receiver");
        final RealmQuery where = receiver2.where(OobNotificationEntity.class);
        Intrinsics.checkNotNullExpressionValue(where, "this.where(T::class.java)");
        // No condition is applied. All notification entities come back sorted by expirationTime
        // ascending, earliest first.
        return where.sort("expirationTime", Sort.ASCENDING).findAll();
    }
}
