package app.hce;

/**
 * Adds no fields; it carries only what BaseRequest defines.
 */
@IgnoreUnknown(ignoreUnknown = true)
public final class CardHceInfo extends BaseRequest {

    /**
     * Constructor por defecto.
     */
    public CardHceInfo() {

    }
}
