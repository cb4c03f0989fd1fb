package app.hce;

import io.realm.RealmQuery;

/**
 * super(1) matches the single receiver argument that do__4 takes.
 */
public final class OngWhereAll extends fcx implements fbw {
    OngWhereAll() {
        super(1);
    }

    public static final OngWhereAll INSTANCE = new OngWhereAll();

    @Override
    public final Object do__4(Object receiver) {

        final exy receiver2=(exy) receiver;
        NullChecks.checkNotNull(receiver2, "$receiver");
        // Selects every IdentityRecord, the type that saveOngs writes, with no condition or
        // ordering.
        final RealmQuery where = receiver2.do__11(IdentityRecord.class);
        NullChecks.checkExpressionValue(where, "this.where(T::class.java)");
        return where.do__5();

    }
}
