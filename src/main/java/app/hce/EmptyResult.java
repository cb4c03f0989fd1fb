package app.hce;

/**
 * Response without any extra data
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class EmptyResult extends OperationCodeResponse {

}
