/*
 * Empty, non-final request type that adds nothing to BaseRequest and ignores unknown properties.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignatureModule extends BaseRequest {
}
