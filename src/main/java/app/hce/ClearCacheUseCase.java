/*
 * Resets the process-wide caches. The static clearCaches call empties SessionStore, resets
 * DeviceLinker's companion state and sets the cached cards and the cached QR to null, without
 * going through the instance.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheUseCase {
    private final SessionStore cache;

    public ClearCacheUseCase(SessionStore sessionCache) {
        Intrinsics.checkNotNull(sessionCache, "cache");
        this.cache = sessionCache;
    }

    /**
     * The four resets run in sequence with no catch, so an exception in one leaves the later ones
     * undone.
     */
    public static void clearCaches() {
        SessionStore.clear();
        DeviceLinker.Companion deviceLinkerCompanion = DeviceLinker.Companion;
        DeviceLinker.Companion.reset();
        CardRepository.Companion cardRepositoryCompanion = CardRepository.Companion;
        CardRepository.setCachedCards(null);
        LotteryRepository.Companion lotteryRepositoryCompanion = LotteryRepository.Companion;
        LotteryRepository.setCachedQr(null);
    }
}
