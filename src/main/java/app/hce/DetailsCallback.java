/*
 * Routes the result of a session request to the registrar's callback: a successful result goes to
 * onSession, an error code becomes a mapped warning, and a session error calls applyC2cConfig.
 */
package app.hce;

/**
 * Passes the returned session data on to the registrar's view.
 */
public final class DetailsCallback implements HceContracts.HceErrorCallback {
    final DeviceRegistrar registrar;

    public DetailsCallback(DeviceRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onResult(Object o) {
        // The cast throws ClassCastException if the task returns any other type.
        OpenIdLoginResponse response = (OpenIdLoginResponse) o;
        registrar.callback.onSession(response);
    }

    @Override
    public void onError(int i, String message) {
        registrar.callback.showWarning(ErrorMessages.getC2cErrorMessage(i));
    }

    @Override
    public void onSessionError() {
        registrar.callback.applyC2cConfig();
    }
}
