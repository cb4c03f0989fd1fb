/*
 * Empty type that extends BaseResponse, not BaseRequest, and adds no fields.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestBaseModel  extends BaseResponse {
}
