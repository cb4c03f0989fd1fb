package app.hce;

/**
 * Holds a session store and declares no operations on it.
 */
public final class CacheUseCase {
    private final SessionStore cache;

    public CacheUseCase(SessionStore sessionCache) {
        NullChecks.checkNotNull((Object) sessionCache, "cache");
        this.cache = sessionCache;
    }
}
