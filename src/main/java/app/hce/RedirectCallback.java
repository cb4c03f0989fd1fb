/*
 * Last step of device registration: a result is read as an OpenIdResult and its redirect URI is
 * shown as a message, while errors and session errors go to the registrar's callback.
 */
package app.hce;

final class RedirectCallback implements HceContracts.HceErrorCallback {
    final DeviceRegistrar registrar;

    RedirectCallback(DeviceRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onResult(Object o) {
        OpenIdResult response = (OpenIdResult) o;
        registrar.callback.showMessage(response.getRedirectUri());

    }

    @Override
    public void onError(int i, String message) {
        registrar.callback.showError(ErrorMessages.getC2cErrorMessage(i));

    }

    @Override
    public void onSessionError() {
        registrar.callback.applyC2cConfig();
    }
}
