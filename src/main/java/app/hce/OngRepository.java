package app.hce;

import java.util.List;

/**
 * A repository of the user ONG's data
 */
public final class OngRepository {

    public OngRepository(Database.RealmExecutor databaseCrud) {
        NullChecks.checkNotNull(databaseCrud, "databaseCrud");
        this.crud = databaseCrud;
    }

    public final Database.RealmExecutor crud;

    public final void clear() {
        crud.deleteAll();
    }

    /**
     * Conversion to entities is deferred to OngEntityMapper, which the executor runs. A null
     * element fails there, not here.
     */
    public final void saveOngs(final List<OngData> ongDataList) {
        NullChecks.checkNotNull(ongDataList, "ongDataList");
        crud.insertList(new OngEntityMapper(ongDataList));
    }

}
