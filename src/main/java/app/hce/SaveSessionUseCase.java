/*
 * Stores the given session data under SessionKey.SESSION_DATA in SessionStore and requires
 * non-null data. The call is static, so it needs no instance.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSessionUseCase {
    private final SessionStore cache;

    public SaveSessionUseCase(SessionStore sessionCache) {
        Intrinsics.checkNotNull(sessionCache, "cache");
        this.cache = sessionCache;
    }

    public static void saveSession(SessionData sessionData) {
        Intrinsics.checkNotNull(sessionData, "sessionData");
        SessionStore.put(SessionKey.SESSION_DATA, sessionData);
    }
}
