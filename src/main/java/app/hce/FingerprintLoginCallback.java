/*
 * Handles the server answer to a fingerprint login started by FingerprintRecognitionCallback. A
 * session response is loaded into FingerprintLogin, while any failure clears loginPending so that
 * another login can start.
 */
package app.hce;

import com.lorlavan.walletmb.App;
import com.rsi.ruralviawallet2.R;

final class FingerprintLoginCallback implements HceContracts.HceErrorCallback {
    final FingerprintLogin login;

    FingerprintLoginCallback(FingerprintLogin login) {
        this.login = login;
    }

    public void onResult(Object sessionResponse) {
        OpenIdLoginResponse session = (OpenIdLoginResponse) sessionResponse;
        login.loadSession(session);
    }

    /**
     * Any error disables fingerprint login and enables the regular login. Fingerprint-not-found
     * and verify-sign errors show the registration-required text and sync the fingerprint; other
     * errors show the credentials-required text.
     */
    public void onError(int errorCode, String errorDescription) {
        login.view3.hideCredentialsButton();
        login.disableFingerprint();
        login.view3.enableLogin();
        login.loginPending = false;
        if (ErrorCode.ERROR_FINGERPRINT_NOT_FOUND.getCode() == errorCode
                || ErrorCode.ERROR_FINGERPRINT_VERIFY_SIGN.getCode() == errorCode) {
            login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_requiere_registro_huella));
            login.syncFingerprint();
        } else {
            login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_requiere_credenciales));
        }
    }

    /**
     * Unlike onError, this does not disable fingerprint login; it shows the credentials button
     * with the generic error text.
     */
    public void onSessionError() {
        login.view3.showCredentialsButton();
        login.showMessage2(App.getInstance2().currentActivity.getString(R.string.activity_login_con_huella_texto_error_generico));
        login.loginPending = false;
    }
}
