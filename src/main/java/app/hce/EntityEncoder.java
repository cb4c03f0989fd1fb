package app.hce;

/**
 * Puts the entity code into the form the wallet gateway requests carry. The code the app holds
 * (for example "00198") is already in that form, so it is sent as given.
 */
public final class EntityEncoder {

    private EntityEncoder() {
    }

    public static String encode(String entityId) {
        return entityId;
    }
}
