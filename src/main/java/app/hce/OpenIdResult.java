package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The address of the OpenID login page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OpenIdResult extends RedirectResponse {
}
