package app.hce;

/**
 * Adds no fields; its state is whatever BaseResponse defines.
 */
@IgnoreUnknown(ignoreUnknown = true)
public class GenericRequest extends BaseResponse {

    /**
     * Constructor.
     */
    public GenericRequest() {
        super();
    }
}
