/*
 * Extends the session loader with fingerprint-login state: the fingerprint view, lockout and
 * credential flags, and background tasks that verify a fingerprint or turn it off. Switching
 * fingerprint off through setFingerprintEnabled also starts the disable task. That task's
 * callbacks take no further action on any outcome.
 */
package app.hce;

import android.hardware.fingerprint.FingerprintManager;

public class FingerprintLogin extends SessionLoader {
    public FingerprintManager fingerprintManager = null;
    public boolean fingerprintEnabled = true;
    private String tag2 = FingerprintLogin.class.getSimpleName();
    /**
     * Task run by disableFingerprint to turn fingerprint login off.
     */
    public CancelFingerprintTask disableTask = new CancelFingerprintTask(new HceBridge());
    public OpenIdFingerprintLoginTask verifyTask = new OpenIdFingerprintLoginTask(new HceBridge());
    /**
     * tooManyAttempts is set by a failed match in FingerprintRecognitionCallback, and it changes which message
     * the lockout error shows.
     */
    boolean tooManyAttempts = false;
    boolean credentialsRequired = false;
    public FingerprintLoginView view3;

    public FingerprintLogin(
            MessageView messageView,
            FingerprintLoginView fingerprintView
    ) {
        // The message view goes into the inherited view field, so everything SessionLoader reports
        // reaches it through showMessage or onFinished.
        this.view3 = fingerprintView;
        this.view = messageView;
    }

    public final void disableFingerprint() {
        disableTask.execute(new HceContracts.HceErrorCallback() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onError(int code, String message) {
                new StringBuilder().append("Error: ").append(code).append(" Descripción: ").append(message);
            }

            @Override
            public void onSessionError() {
            }
        });
    }

    /**
     * Only disabling starts the disable task. Enabling just records the flag and starts no task.
     */
    public final void setFingerprintEnabled(boolean fingerprintEnabled) {
        this.fingerprintEnabled = fingerprintEnabled;
        if (!this.fingerprintEnabled) {
            disableFingerprint();
        }
    }

    public FingerprintInitTask cancelTask;

    /**
     * Called once the fingerprint login has finished: drops the recognition helper it used.
     */
    public static void clearInstance() {
        FingerprintHelper.clearInstance();
    }

}
