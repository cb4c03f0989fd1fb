/*
 * Adds nothing to BaseResponse; unknown JSON properties are ignored on read.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleResponse extends BaseResponse {

}
