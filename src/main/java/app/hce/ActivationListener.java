/*
 * Events raised by the activation callbacks; ActivationManager implements them as screen changes.
 */
package app.hce;

public interface ActivationListener {
    void activate();
    void showError();
    void setEnabled(boolean flag);
    void reset();
}
