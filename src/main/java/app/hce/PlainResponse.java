package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Response without any extra data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlainResponse extends BaseResponse {

}
