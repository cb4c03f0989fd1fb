package app.hce;

/**
 * Petición vacía, no requiere datos.
 */
@JsonIgnoreRules(ignoreUnknown = true)
public final class EmptyRequestAlt extends BaseRequest {
}
