package app.hce;

/**
 * Request that does not require any extra information
 */
public final class EmptyRequest extends BaseRequest {

}
