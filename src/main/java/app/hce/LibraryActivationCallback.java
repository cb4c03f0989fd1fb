/*
 * Reports the result of activating the HCE library to LibraryActivator's view. Both failures hide
 * loading and show a different service error code: activation failure or session error.
 */
package app.hce;

/**
 * Library activation callback. On success it records the active flag, sends an HCE "AC" "OK"
 * notification and reloads the cards without waiting for the notification.
 */
public final class LibraryActivationCallback implements CallBackTask {

    final LibraryActivator activator;

    public LibraryActivationCallback(LibraryActivator activator) {
        this.activator = activator;
    }

    @Override
    public final void onResult(Object o) {
        HceSessionData result = (HceSessionData) o;
        // The stored flag follows the state the library reports, so it can be false even though
        // this success path runs.
        AppPreferences.getInstance().setHceActive(result.isActive());
        OperationResponse data = new OperationResponse("HCE", "AC", "OK");
        // The notification's own callback ignores every outcome. A failed registration never
        // reaches the view and does not hold back the hideLoading and refreshCards calls below.
        this.activator.registerHceUseCase.execute(data, new CallBackTask() {
            @Override
            public final void onError(int code, String message) {
            }

            @Override
            public final void onSessionError() {
            }

            @Override
            public final void onResult(Object result) {
            }
        });
        this.activator.view.hideLoading();
        this.activator.view.refreshCards();
    }

    @Override
    public final void onError(int code, String message) {
        this.activator.view.hideLoading();
        this.activator.view.showError(ServiceErrorCode.ERROR_ACTIVAR_LIBRERIA.code);
    }

    @Override
    public final void onSessionError() {
        this.activator.view.hideLoading();
        this.activator.view.showError(ServiceErrorCode.ERROR_SESION.code);
    }
}
