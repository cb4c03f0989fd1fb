/*
 * Runs one fingerprint authentication that, on success, signs a timestamped device tag with a
 * keystore private key and reports the encoded tag and the signature through an HceCallback.
 * Building a helper at once checks the permission and the device's readiness, prepares an ECDSA
 * signature, and starts authentication with itself as the system callback. Each outcome reaches
 * the caller as onResult or onError. The helper built most recently is held in a static field, so
 * the static cancel can stop its pending recognition.
 */
package app.hce;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;

import es.lorlavan.wmb.library2.LibraryApp;

import java.security.PrivateKey;
import java.security.Signature;
import androidx.core.content.ContextCompat;

public final class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Because this field is static, only the helper built last can be cancelled, and each new
     * instance replaces the one before.
     */
    private static FingerprintHelper fingerprintLibManager;

    private CancellationSignal cancellationSignal;
    private UseCaseRunner.HceCallback iInterfaceFunctionCallback;

    /**
     * Errors from the checks in init reach the callback before the constructor returns.
     */
    public FingerprintHelper(final UseCaseRunner.HceCallback callback) {
        this.iInterfaceFunctionCallback = callback;
        fingerprintLibManager = this;
        init();
    }

    /**
     * Forgets the last helper once its recognition is over, so cancel has nothing left to act on.
     */
    static void clearInstance() {
        fingerprintLibManager = null;
    }

    /**
     * Reports the cancel error when no helper exists, or when init never got as far as
     * authentication and left cancellationSignal null. Otherwise it cancels and reports a result
     * with a null tag and a null signature.
     */
    public static void cancel(final UseCaseRunner.HceCallback callback) {
        try {
            if (fingerprintLibManager == null) {
                callback.onError(ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getDescription());
                return;
            }

            if (fingerprintLibManager.cancellationSignal == null) {
                callback.onError(ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getDescription());
                return;
            }

            // onAuthenticationError ignores the cancel code, so the result below is the only
            // notice the caller gets.
            fingerprintLibManager.cancellationSignal.cancel();

            callback.onResult(FingerprintDataFactory.getFingerprintData(null, null));

        } catch (Throwable e) {
            e.printStackTrace();
            callback.onError(ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_CANCEL_RECOGNITION.getDescription());
        }
    }

    private void init() {

        // Any result other than PERMISSION_GRANTED counts as denied. The same check is repeated inside
        // validateFingerprintRequeriments.
        if (ContextCompat.checkSelfPermission(LibraryApp.getInstance().getBaseContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getDescription());
            return;
        }

        if (!validateFingerprintRequeriments(LibraryApp.getInstance().getBaseContext())) {
            iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getDescription());
            return;
        }

        try {
            // The signature is set up for signing before authentication and wrapped in a
            // CryptoObject, so the same object comes back in the success result ready to sign.
            PrivateKey privateKey = new KeyStoreHelper().getPrivateKey();
            java.security.Signature signature = Signature.getInstance("SHA256withECDSA");

            signature.initSign(privateKey);
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(signature);

            // This is assigned just before authenticate, so if an earlier step throws it stays
            // null and cancel reports an error.
            cancellationSignal = new CancellationSignal();

            ((FingerprintManager) LibraryApp.getInstance().getBaseContext()
                    .getSystemService(Context.FINGERPRINT_SERVICE))
                    .authenticate(cryptoObject, cancellationSignal, 0, this, null);

        } catch (Throwable e) {
            e.printStackTrace();
            iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getCode(), ErrorCode.ERROR_FINGERPRINT_INITIALIZE_RECOGNITION.getDescription());
        }
    }

    /**
     * Runs the checks in order: permission, fingerprint hardware, secure lock screen, enrolled
     * fingerprints. The first check that fails returns false, and the method returns true only
     * when all four pass.
     */
    public final boolean validateFingerprintRequeriments(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            return false;
        }

        if (!keyguardManager.isKeyguardSecure()) {
            return false;
        }

        return fingerprintManager.hasEnrolledFingerprints();
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // Every error code except FINGERPRINT_ERROR_CANCELED is reported as the too-many-attempts
        // error. A cancel produces no callback.
        if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            this.iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION_TOO_MANY_ATTEMPTS.getCode(), ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION_TOO_MANY_ATTEMPTS.getDescription());
        }
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help hints are not passed on, so the caller hears nothing until a success, a failure or
        // an error.
        super.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        // The platform calls this for each finger it does not recognize and keeps listening, so
        // one session can report this error several times.
        this.iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION.getCode(), ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION.getDescription());
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        try {
            Signature signature = result.getCryptoObject().getSignature();

            // The tag is the current epoch milliseconds, a hyphen and the stored UUID; for
            // example, 1234 and id u give "1234-u".
            String tag = System.currentTimeMillis() + "-" + new UuidStore(LibraryApp.getInstance().getBaseContext()).getUUID();

            // getBytes uses the platform default charset, and the Base64 text below encodes these
            // same bytes, so a verifier that decodes it checks the signature over exactly what was
            // signed.
            signature.update(tag.getBytes());

            // An exception from signing turns this success into the authentication error reported
            // below.
            byte[] bytesSignature = signature.sign();

            String hexSignature = MacSignatures.toHexadecimal(bytesSignature);

            String base64 = Base64.encodeToString(tag.getBytes(), Base64.NO_WRAP);

            this.iInterfaceFunctionCallback.onResult(FingerprintDataFactory.getFingerprintData(base64, hexSignature));

        } catch (Throwable e) {
            e.printStackTrace();
            this.iInterfaceFunctionCallback.onError(ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION.getCode(), ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION.getDescription());
        }
    }
}
