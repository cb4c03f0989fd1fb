package app.hce;

import io.realm.RealmQuery;

final class ActiveNotificationsQuery extends fcx implements fbw {


    /**
     * now is in whole seconds, as computed by getAll, and is compared against expirationTime in
     * the query.
     */
    ActiveNotificationsQuery(long now) {
        super(1);
        this.now = now;
    }

    final long now;

    @Override
    public final Object do__4(Object o) {
        final exy receiver2=(exy) o;
        NullChecks.checkNotNull(receiver2, "$receiver");
        final RealmQuery where = receiver2.do__11(OobNotificationEntity.class);
        NullChecks.checkExpressionValue(where, "this.where(T::class.java)");
        return where.do__4("expirationTime", now).do__5();
    }
}
