package app.hce;

/**
 * A response that carries the access token of the wallet gateway, kept by the session when it
 * arrives.
 */
public interface AccessTokenResponse {

    String getAccessToken();
}
