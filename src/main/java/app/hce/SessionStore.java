/*
 * In-memory key-value store for session data that lives only as long as the process. It is a
 * static HashMap with no synchronisation; clear removes everything, and that data does not survive
 * a restart.
 */
package app.hce;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {
    private static final HashMap<SessionKey, Object> sessionValues = new HashMap<>();
    public static final SessionStore instance = new SessionStore();

    /**
     * The cast is unchecked, so a wrong expected type fails with ClassCastException where the
     * caller assigns the result.
     */
    public static <T> T get(SessionKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (T) sessionValues.get(key);
    }

    public static void put(SessionKey key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Null values are rejected, so a null from get means the key was never set or was cleared.
        Intrinsics.checkNotNullParameter(value, "value");
        sessionValues.put(key, value);
    }

    public static void clear() {
        sessionValues.clear();
    }

    private SessionStore() {
    }
}
