/*
 * Realm query returning every stored IdentityRecord row, the type that OngEntityMapper produces.
 * It holds no state, so the single shared INSTANCE can be reused for every call.
 */
package app.hce;

import io.realm.RealmQuery;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;
import kotlin.jvm.functions.Function1;

/**
 * super(1) matches the single receiver argument that invoke takes.
 */
public final class OngWhereAll extends Lambda implements Function1 {
    OngWhereAll() {
        super(1);
    }

    public static final OngWhereAll INSTANCE = new OngWhereAll();

    @Override
    public final Object invoke(Object receiver) {

        final Realm receiver2=(Realm) receiver;
        Intrinsics.checkNotNull(receiver2, "$receiver");
        final RealmQuery where = receiver2.where(IdentityRecord.class);
        Intrinsics.checkNotNullExpressionValue(where, "this.where(T::class.java)");
        // With no stored rows the result is empty.
        return where.findAll();

    }
}
