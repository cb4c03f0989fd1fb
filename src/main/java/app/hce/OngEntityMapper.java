/*
 * Deferred mapper that OngRepository.saveOngs hands to the executor's insertList. When invoked, it
 * turns each OngData in the held list into an IdentityRecord built from id, name and alias,
 * keeping list order. A null element is rejected, and an empty list yields an empty result.
 */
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

    @Override
    public final Object invoke() {
        final Iterable iterable=this.ongDataList;
        // Presized to the input's size when it is a Collection, and to 10 otherwise.
        final Collection destination=new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (OngData ongData : (Iterable<OngData>) iterable) {
            Intrinsics.checkNotNull(ongData, "$this$toOngEntity");
            destination.add(new IdentityRecord(ongData.id, ongData.name, ongData.alias));
        }

        return (List)destination;
    }
}
