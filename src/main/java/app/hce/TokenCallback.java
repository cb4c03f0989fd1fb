package app.hce;

/**
 * Interfaz Callback para el retorno de fichas (FCM)
 * @see FcmTokenFetcher#fetchToken
 * @property [onTokenReceived] Callback para el retorno de la ficha
 * @property [onTokenError] Callback para informar de error
 */
public interface TokenCallback {
    /**
     * Callback que recibira la ficha
     *
     * @param token ficha FCM
     */
    void onTokenReceived(String token);

    /**
     * Callback que informa de algún error
     */
    void onTokenError();
}
