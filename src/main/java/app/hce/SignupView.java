package app.hce;

/**
 * Signup screen contract: the same operations as LoginView.
 */
public interface SignupView {
    void goToNext();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finish();

    void showError2();
}
