/*
 * Forwards a special purchase result to ServiceController's listener as onSuccess, onError or
 * onSessionExpired. The error's code and message are not passed on, so the listener learns only
 * that the purchase failed.
 */
package app.hce;

public final class SpecialPurchaseCallback implements CallBackTask {

    final ServiceController controller;

    public SpecialPurchaseCallback(ServiceController controller) {
        this.controller = controller;
    }

    @Override
    public final void onError(int code, String message) {
        ServiceResultListener listener = this.controller.listener;
        ErrorMessages.getC2cErrorMessage(code);
        listener.onError();
    }

    @Override
    public final void onSessionError() {
        this.controller.listener.onSessionExpired();
    }

    @Override
    public final void onResult(Object result) {
        this.controller.listener.onSuccess();
    }
}
