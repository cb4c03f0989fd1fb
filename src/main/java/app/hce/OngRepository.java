/*
 * Stores ONG data in Realm through the injected executor. saveOngs inserts the list as
 * IdentityRecord rows through OngEntityMapper, and clear calls the executor's deleteAll.
 */
package app.hce;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A repository of the user ONG's data
 */
public final class OngRepository {

    public OngRepository(RealmTransactions.RealmExecutor databaseCrud) {
        Intrinsics.checkNotNull(databaseCrud, "databaseCrud");
        this.crud = databaseCrud;
    }

    public final RealmTransactions.RealmExecutor crud;

    public final void clear() {
        crud.deleteAll();
    }

    public final void saveOngs(final List<OngData> ongDataList) {
        Intrinsics.checkNotNull(ongDataList, "ongDataList");
        // The mapping is deferred: it runs only when the executor invokes the mapper.
        crud.insertList(new OngEntityMapper(ongDataList));
    }

}
