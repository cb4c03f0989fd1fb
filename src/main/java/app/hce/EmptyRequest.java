package app.hce;

/**
 * Request that does not require any extra information
 */
public class EmptyRequest extends BaseRequest {

}
