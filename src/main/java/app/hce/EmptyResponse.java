package app.hce;

/**
 * Respuesta vacía, sin campos propios.
 */
@JsonIgnoreRules(ignoreUnknown = true)
public class EmptyResponse extends BaseResponse {
}
