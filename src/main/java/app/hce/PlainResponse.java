package app.hce;

/**
 * Response without any extra data
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class PlainResponse extends BaseResponse {

}
