package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class OngEntityMapper extends Lambda implements Function0{

    OngEntityMapper(final List ongDataList) {
        super(0);
        this.ongDataList= ongDataList;
    }

    final List ongDataList;

    /**
     * Builds one IdentityRecord per element from id, name and alias only, keeping input order. An
     * empty list gives an empty list.
     */
    @Override
    public final Object invoke() {
        final Iterable iterable=(Iterable) this.ongDataList;
        final Collection destination=(Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));

        for (OngData ongData : (Iterable<OngData>) iterable) {
            // A null element throws here, before any record is returned.
            Intrinsics.checkNotNull(ongData, "$this$toOngEntity");
            final String newId = ongData.id;
            final String newName = ongData.name;
            final String newAlias = ongData.alias;
            destination.add(new IdentityRecord(newId, newName, newAlias));
        }

        return (List)destination;
    }
}
