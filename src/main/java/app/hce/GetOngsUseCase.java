package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GetOngsUseCase {
    private final OngRepository ongRepository;

    public GetOngsUseCase(OngRepository ongRepository) {
        NullChecks.checkNotNull((Object) ongRepository, "ongRepository");
        this.ongRepository = ongRepository;
    }

    /**
     * This method never throws. Any failure while reading or mapping returns the shared empty list
     * instead of a partial one.
     */
    public final List<OngData> getOngs() {
        List emptyList;
        try {
            Iterable ongEntities = (Iterable) this.ongRepository.crud.where(OngWhereAll.INSTANCE);

            // The list is presized from the query result when its size is known.
            Collection ongDataList = new ArrayList<>(CollectionUtils.sizeOrDefault(ongEntities));

            for (IdentityRecord ongEntity : (Iterable<IdentityRecord>) ongEntities) {
                // A null row throws here, and the catch then empties the whole result.
                NullChecks.checkNotNullExpressionValue(ongEntity, "ongEntity");
                NullChecks.checkNotNull(ongEntity, "$this$toOngData");
                ongDataList.add(new OngData(ongEntity.getId(), ongEntity.getName(), ongEntity.getAlias()));
            }

            emptyList = (List) ongDataList;
        } catch (Exception unused) {
            emptyList = (List) EmptyCollections.LIST;
        }
        return emptyList;
    }
}
