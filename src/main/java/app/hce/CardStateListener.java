package app.hce;

/**
 * ActivationManager calls refreshView() after every change except onDeactivated.
 */
public interface CardStateListener {
    void setEnabled(boolean enabled);
    void onDeactivated();
    void onActivated();
    void onReset();
    void showError();
    void refreshView();
}
