/*
 * Toggles fingerprint use in two chained remote steps. First fingerprintRequest fetches key data,
 * then saveRequest sends a DeviceRegistration that carries the chosen state, the public key and
 * the uuid. The setting is stored in AppPreferences and reported to the view only when the second
 * step succeeds. The inProgress flag lets one toggle run at a time; every path that ends the chain
 * clears it and calls showFingerprintAvailable.
 */
package app.hce;

public class FingerprintSettings {
    public FingerprintRegisterTask saveRequest;
    public FingerprintRetryTask fingerprintRequest;
    public FingerprintSettingsView view;
    /**
     * Read by the DeleteFingerprintCallback handlers.
     */
    String tag;
    /**
     * Guards setFingerprintEnabled against overlapping requests. It is set before the first
     * request and cleared by whichever callback ends the chain.
     */
    boolean inProgress;

    /**
     * Constructor.
     *
     * @param view Vista que va a gestionar esta clase.
     */
    public FingerprintSettings(FingerprintSettingsView view) {
        this.tag = FingerprintSettings.class.getSimpleName();
        this.inProgress = false;
        this.fingerprintRequest = new FingerprintRetryTask(new HceBridge());
        this.saveRequest = new FingerprintRegisterTask(new HceBridge());
        this.view = view;
    }

    public final void setFingerprintEnabled(final boolean enabled) {
        // A call made while a toggle is in flight is ignored, with no progress shown and no
        // message.
        if (!this.inProgress) {
            this.inProgress = true;
            this.view.showProgress();
            this.fingerprintRequest.execute(new HceContracts.HceErrorCallback() {
                @Override
                public final void onResult(Object obj) {
                    // The first step's result is cast to FingerprintData; its key and uuid are
                    // copied into the registration.
                    FingerprintData keys = (FingerprintData) obj;
                    DeviceRegistration device = new DeviceRegistration();
                    // The requested state goes into the registration, so disabling sends false
                    // together with the key just fetched.
                    device.setEstadoHuella(enabled);
                    device.setPublicKey(keys.getPublicKey());
                    device.setUuid(keys.getUuid());
                    FingerprintSettings.this.saveRequest.execute(device, new HceContracts.HceErrorCallback() {
                        @Override
                        public final void onError(int i, String str) {
                            // The text shown comes from the numeric code through
                            // ErrorMessages.getC2cErrorMessage.
                            FingerprintSettings.this.view.showMessage(ErrorMessages.getC2cErrorMessage(i));
                            FingerprintSettings.this.view.showFingerprintAvailable();
                            FingerprintSettings.this.inProgress = false;
                        }

                        @Override
                        public final void onSessionError() {
                            FingerprintSettings.this.view.showSessionExpired();
                            FingerprintSettings.this.view.showFingerprintAvailable();
                            FingerprintSettings.this.inProgress = false;
                        }

                        @Override
                        public final void onResult(Object obj) {
                            // The preference and the view change only after the server step
                            // succeeds, so an error or session failure leaves the previous setting
                            // in place.
                            AppPreferences.getInstance().setFingerprintEnabled(enabled);
                            FingerprintSettings.this.view.onFingerprintChanged(enabled);
                            FingerprintSettings.this.view.showFingerprintAvailable();
                            FingerprintSettings.this.inProgress = false;
                        }
                    });
                }

                @Override
                public final void onError(int i, String str) {
                    FingerprintSettings.this.view.showMessage(ErrorMessages.getC2cErrorMessage(i));
                    FingerprintSettings.this.view.showFingerprintAvailable();
                    FingerprintSettings.this.inProgress = false;
                }

                @Override
                public final void onSessionError() {
                    FingerprintSettings.this.view.showSessionExpired();
                    FingerprintSettings.this.view.showFingerprintAvailable();
                    FingerprintSettings.this.inProgress = false;
                }
            });
        }
    }
}
