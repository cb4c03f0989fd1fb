package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The address of the Bizum service key page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class C2cKeyResponse extends RedirectResponse {
}
