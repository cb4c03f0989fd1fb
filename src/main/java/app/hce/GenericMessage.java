package app.hce;

/**
 * Adds no fields; it carries only what BaseResponse defines.
 */
@IgnoreUnknown(ignoreUnknown = true)
public class GenericMessage extends BaseResponse {

    /**
     * Constructor.
     */
    public GenericMessage() {
        super();
    }
}
