/*
 * Empty response type that adds nothing to BaseResponse and ignores unknown properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaceholderModel extends BaseResponse {
}
