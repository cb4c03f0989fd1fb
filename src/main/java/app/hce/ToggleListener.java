/*
 * Callback for switching a setting on or off, with an error path.
 */
package app.hce;

public interface ToggleListener {

    void setEnabled(boolean enabled);

    void showError(String error);
}
