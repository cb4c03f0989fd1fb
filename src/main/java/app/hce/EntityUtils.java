package app.hce;

/**
 * Entity code helper of the repositories; see {@link EntityEncoder}.
 */
public final class EntityUtils {

    private EntityUtils() {
    }

    public static String entity(String entityId) {
        return EntityEncoder.encode(entityId);
    }
}
