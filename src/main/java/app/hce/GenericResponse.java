package app.hce;

/**
 * Adds no fields; it carries only what BaseResponse defines.
 */
@IgnoreUnknown(ignoreUnknown = true)
public class GenericResponse extends BaseResponse {

    /**
     * Constructor.
     */
    public GenericResponse() {
        super();
    }
}
