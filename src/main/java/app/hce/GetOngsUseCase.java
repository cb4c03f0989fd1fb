/*
 * Loads every stored ONG record and converts each into an OngData holding its id, name and alias.
 * Records come from the repository's crud layer queried with OngWhereAll and are mapped in query
 * order. Any exception while querying or mapping yields an empty list.
 */
package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetOngsUseCase {
    private final OngRepository ongRepository;

    public GetOngsUseCase(OngRepository ongRepository) {
        Intrinsics.checkNotNull(ongRepository, "ongRepository");
        this.ongRepository = ongRepository;
    }

    public final List<OngData> getOngs() {
        List ongs;
        try {
            Iterable ongEntities = (Iterable) this.ongRepository.crud.queryAndCopy(OngWhereAll.INSTANCE);

            Collection ongDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ongEntities, 10));

            for (IdentityRecord ongEntity : (Iterable<IdentityRecord>) ongEntities) {
                // Each element is checked for null before mapping, so a null entry throws and the
                // whole call falls back to an empty list.
                Intrinsics.checkNotNullExpressionValue(ongEntity, "ongEntity");
                Intrinsics.checkNotNull(ongEntity, "$this$toOngData");
                ongDataList.add(new OngData(ongEntity.getId(), ongEntity.getName(), ongEntity.getAlias()));
            }

            ongs = (List) ongDataList;
        } catch (Exception unused) {
            ongs = CollectionsKt.emptyList();
        }
        return ongs;
    }
}
