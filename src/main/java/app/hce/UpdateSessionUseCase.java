package app.hce;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the stored gateway session (the operator id after a user link check). It works on the
 * shared SessionStore, which its caller writes directly.
 */
public final class UpdateSessionUseCase {
    private final SessionStore cache;

    public UpdateSessionUseCase(SessionStore sessionCache) {
        Intrinsics.checkNotNull(sessionCache, "cache");
        this.cache = sessionCache;
    }
}
