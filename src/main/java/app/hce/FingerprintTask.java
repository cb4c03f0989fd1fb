package app.hce;

/**
 * Pairs a logout client with the callback that GeneralSettingsLogoutCallback reports to.
 */
public final class FingerprintTask {
    public OpenIdLogoutTask client = new OpenIdLogoutTask(new HceBridge());
    FingerprintCallback callback;

    public FingerprintTask(FingerprintCallback callback) {
        this.callback = callback;
    }
}
