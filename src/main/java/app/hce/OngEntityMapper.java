package app.hce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class OngEntityMapper extends fcx implements fbv{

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
        final Collection destination=(Collection)(new ArrayList(Iterables.collectionSizeOrDefault(iterable)));

        for (OngData ongData : (Iterable<OngData>) iterable) {
            // A null element throws here, before any record is returned.
            NullChecks.checkNotNull(ongData, "$this$toOngEntity");
            final String newId = ongData.id;
            final String newName = ongData.name;
            final String newAlias = ongData.alias;
            destination.add(new IdentityRecord(newId, newName, newAlias));
        }

        return (List)destination;
    }
}
