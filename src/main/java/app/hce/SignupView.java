package app.hce;

/**
 * Signup screen contract: the same operations as LoginView, except finish2.
 */
public interface SignupView {
    void goToNext();

    void showMessage(String message);

    void hideProgress();

    void finish2();

    void showError2();
}
