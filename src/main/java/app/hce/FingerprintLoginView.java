/*
 * Screen operations for fingerprint login: dialog, prompt, progress, error icon, credentials
 * button and readiness.
 */
package app.hce;

public interface FingerprintLoginView {

    void showFingerprintDialog();

    void showCredentialsButton();

    void showPrompt(String prompt);

    void showProgress();

    void hideCredentialsButton();

    void showErrorIcon();

    void enableLogin();

    void onReady();
}
