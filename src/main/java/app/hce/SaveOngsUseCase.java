/*
 * Replaces the stored ONG list: the repository is cleared and then given the new list.
 */
package app.hce;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SaveOngsUseCase {
    private final OngRepository ongRepository;

    public SaveOngsUseCase(OngRepository ongRepository) {
        Intrinsics.checkNotNull(ongRepository, "ongRepository");
        this.ongRepository = ongRepository;
    }

    public final void saveOngs(List<OngData> dataList) {
        Intrinsics.checkNotNull(dataList, "dataList");
        try {
            // Clearing runs first; if saveOngs then throws, the exception is caught and the
            // cleared records are not restored here.
            this.ongRepository.clear();
            this.ongRepository.saveOngs(dataList);
        } catch (Exception unused) {
        }
    }
}
