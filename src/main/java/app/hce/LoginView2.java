package app.hce;

/**
 * Login screen contract for messages, session delivery, warnings and errors.
 */
public interface LoginView2 {
    void showMessage(String errorMessage);
    void onSession(SessionData2 sessionData);
    void showWarning(String warning);
    void applyC2cConfig();
    void showError(String error);
}
