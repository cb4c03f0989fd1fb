package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;

public final class SaveSessionUseCase {
    private final SessionStore cache;

    public SaveSessionUseCase(SessionStore sessionCache) {
        NullChecks.checkNotNull((Object) sessionCache, "cache");
        this.cache = sessionCache;
    }

    /**
     * This method is static: it writes sessionData to the shared store under SESSION_DATA without
     * using any instance.
     */
    public static void saveSession(SessionData sessionData) {
        NullChecks.checkNotNull((Object) sessionData, "sessionData");
        SessionStore.put2(SessionKey.SESSION_DATA, sessionData);
    }
}
