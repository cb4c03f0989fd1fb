package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Petición vacía, no requiere datos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EmptyRequest2 extends BaseRequest {
}
