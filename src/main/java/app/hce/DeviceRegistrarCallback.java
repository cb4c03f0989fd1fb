/*
 * Callback contract for device registration outcomes: session data, messages, warnings, errors and
 * a configuration step.
 */
package app.hce;

public interface DeviceRegistrarCallback {
    void showMessage(String errorMessage);
    void onSession(OpenIdLoginResponse sessionData);
    void showWarning(String warning);
    void applyC2cConfig();
    void showError(String error);
}
