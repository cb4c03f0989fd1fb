package app.hce;

/**
 * Adds no fields, so only the members of BaseResponse hold data.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class SimpleResponse extends BaseResponse {

}
