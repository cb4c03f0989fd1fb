package app.hce;

import io.realm.RealmQuery;

final class NotificationsForUserQuery extends fcx implements fbw {

    NotificationsForUserQuery(String userId) {
        super(1);
        this.userId = userId;
    }

    final String userId;

    @Override
    public final Object do__4( Object o) {
        final exy realm =(exy) o;

        NullChecks.checkNotNull(realm, "$receiver");
        final RealmQuery where = realm.do__11(OobNotificationEntity.class);
        NullChecks.checkExpressionValue(where, "this.where(T::class.java)");
        // Matches userId exactly and sorts by expirationTime ascending, so the entry expiring
        // soonest comes first.
        return where.do__3("userId", userId).do__6("expirationTime", eyl.ASCENDING).do__5();
    }
}
