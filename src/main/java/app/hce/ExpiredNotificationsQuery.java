package app.hce;

import io.realm.RealmQuery;

final class ExpiredNotificationsQuery extends fcx implements fbw {
    public static final ExpiredNotificationsQuery INSTANCE = new ExpiredNotificationsQuery();

    ExpiredNotificationsQuery() {
        super(1);
    }

    @Override
    public final Object do__4(Object o) {
        final exy receiver2=(exy) o;
        NullChecks.checkNotNull(receiver2, "$receiver");
        final RealmQuery where = receiver2.do__11(OobNotificationEntity.class);
        NullChecks.checkExpressionValue(where, "this.where(T::class.java)");
        // No condition is applied. All notification entities come back sorted by expirationTime
        // ascending, earliest first.
        return where.do__6("expirationTime", eyl.ASCENDING).do__5();
    }
}
