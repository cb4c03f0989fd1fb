/*
 * Holds a SessionStore reference, rejecting a null store at construction, and offers no operations
 * on it.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUseCase {
    private final SessionStore cache;

    public CacheUseCase(SessionStore sessionCache) {
        Intrinsics.checkNotNull(sessionCache, "cache");
        this.cache = sessionCache;
    }
}
