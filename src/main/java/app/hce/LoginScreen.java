package app.hce;

/**
 * Login screen operations driven by LoginScreenPresenter and its callback.
 */
public interface LoginScreen {

    void showTerms();

    void onDataReady();

    void showError();

    void showLogin();

    void showError2();

    void showInstallments();

    void showCardsScreen();

    void hideDialog();

    void showMessage(String error);

    void hideLoading();

    void showFingerprintLoading();
}
