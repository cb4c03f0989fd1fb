package app.hce;

/**
 * Fingerprint screen controls, called from the FingerprintLogin result callbacks.
 */
public interface FingerprintLoginView {

    void showFingerprintDialog();

    void hideFingerprintDialog();

    void showPrompt(String prompt);

    void showProgress();

    void hideProgress();

    void showWelcome();

    void enableLogin();

    void onReady();
}
