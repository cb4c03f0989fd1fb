/*
 * Reacts to the device fingerprint reader for FingerprintLogin. A recognised fingerprint starts
 * one server login, built from the stored app settings, the device data and the fingerprint
 * result, and a failed reading updates the login screen. The shared loginPending flag stops a
 * second reading from starting another login, or from changing the screen, while one is in flight.
 * FingerprintLoginCallback clears the flag when that login fails.
 */
package app.hce;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

public final class FingerprintRecognitionCallback implements HceContracts.HceErrorCallback {
    final FingerprintLogin login;

    public FingerprintRecognitionCallback(FingerprintLogin login) {
        this.login = login;
    }

    public void onResult(Object response) {
        FingerprintResult fpResult = (FingerprintResult) response;
        if (!login.loginPending) {
            login.view3.showCredentialsButton();
        }
        // Setting loginPending before the request keeps later readings out until
        // FingerprintLoginCallback clears it. AppPreferences is reset first, and the request is
        // then filled from it.
        if (!login.loginPending) {
            login.loginPending = true;
            AppPreferences.getInstance().reset();
            login.view3.showPrompt(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_verificar));
            login.view3.hideCredentialsButton();
            login.view3.showProgress();
            login.view3.showFingerprintDialog();
            String marca = Build.MANUFACTURER;
            String modelo = Build.MODEL;
            OpenIdFingerprintLoginRequest request = new OpenIdFingerprintLoginRequest();
            request.setLocale(AppPreferences.getInstance().getIdioma());
            request.setIdAplicacion(AppPreferences.getInstance().getApplicationId());
            request.setIdEntidad(AppPreferences.getInstance().getEntityId());
            request.setImei(null);
            request.setMarca(marca);
            request.setModelo(modelo);
            request.setAppVersion("4.1.6");
            request.setVersionSO(String.valueOf(Build.VERSION.SDK_INT));
            request.setSistOp("Android");
            // The fingerprint result's uuid, nonce and sign are copied as given; the IMEI is sent
            // as null.
            request.setUuid(fpResult.getUuid());
            request.setNonce(fpResult.getNonce());
            request.setSign(fpResult.getSign());
            login.verifyTask.execute(request, new FingerprintLoginCallback(login));
        }
    }

    public void onError(int errorCode, String errorMessage) {
        if (!login.loginPending) {
            // If no other error came first, too many attempts disables fingerprint login and asks
            // for credentials. After an earlier failed reading, the too-many-attempts text shows
            // instead. Either way, credentials become required and login is enabled.
            if (errorCode == ErrorCode.ERROR_FINGERPRINT_AUTHENTICATION_TOO_MANY_ATTEMPTS.getCode()) {
                login.view3.hideCredentialsButton();
                if (!login.tooManyAttempts) {
                    login.disableFingerprint();
                    login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_requiere_credenciales));
                } else {
                    login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_demasiados_intentos));
                }
                login.credentialsRequired = true;
                login.view3.enableLogin();
            } else {
                // Any other error sets tooManyAttempts, so a later too-many-attempts error keeps
                // fingerprint login enabled. It also vibrates for 100 ms when the device has a
                // vibrator.
                login.tooManyAttempts = true;
                login.view3.showCredentialsButton();
                login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_error_autenticacion));
                Vibrator vibrator = (Vibrator) App.getInstance2().currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(100L);
                }
            }
            login.view3.showErrorIcon();
        }
    }

    public void onSessionError() {
        login.view3.showCredentialsButton();
        login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_error_generico));
    }
}
