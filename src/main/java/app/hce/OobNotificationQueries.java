/*
 * Looks up a single notification in the given Realm by its primary key. findFirst returns null
 * when no record matches, and the object it does return is managed and tied to that Realm
 * instance.
 */
package app.hce;

import io.realm.RealmQuery;
import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;

public final class OobNotificationQueries {
    public static final OobNotificationEntity findByOperationId(Realm realm, String operationId) {
        Intrinsics.checkNotNullParameter(realm, "$this$getOobNotificationEntity");
        Intrinsics.checkNotNullParameter(operationId, "operationId");
        RealmQuery query = realm.where(OobNotificationEntity.class);
        Intrinsics.checkNotNullExpressionValue(query, "this.where(T::class.java)");
        // Matching uses the field name "operationId", so renaming that field requires changing
        // this string.
        return (OobNotificationEntity) query.equalTo("operationId", operationId).findFirst();
    }
}
