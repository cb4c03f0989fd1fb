/*
 * Fetches the virtual-cards URL configuration for the current language and passes a successful
 * result to its SsoListener.
 */
package app.hce;

public final class VirtualCardsLoader {
    private SsoListener listener;
    /**
     * URL type sent with every request, the same for every loader instance.
     */
    private static String cardsUrlType = "tarjetasvirtuales";

    public VirtualCardsLoader(SsoListener listener) {
        this.listener = listener;
    }

    public final void fetchUrl() {
        UrlConfig urlConfig = new UrlConfig();
        urlConfig.setLocale(AppPreferences.getInstance().getIdioma());
        urlConfig.setTipoUrl(cardsUrlType);
        SsoTask task = new SsoTask(new HceBridge());
        task.execute(urlConfig, new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
                // The result is cast to SsoRedirectConfig without a check before it is passed on.
                SsoRedirectConfig ssoRedirect = (SsoRedirectConfig) result;
                listener.openSso(ssoRedirect);
            }

            // Only a successful fetch reaches the listener; neither error callback forwards
            // anything.
            @Override
            public void onError(int code, String message) {
                SsoListener ssoListener = listener;
            }

            @Override
            public void onSessionError() {
            }
        });
    }
}
