package app.hce;

/**
 * Petición vacía, no requiere datos.
 */
@JsonIgnoreRules(ignoreUnknown = true)
public final class EmptyRequest2 extends BaseRequest {
}
