/*
 * Ends the card registration step of LibraryActivator. Success moves on to activation, and either
 * failure stops the flow with an error on the activator's view.
 */
package app.hce;

/**
 * Card registration callback. It stores the returned user HCE id before startActivation, which
 * reads it. Failure shows ERROR_REGISTRAR_TARJETAS.
 */
public final class CardRegistrationCallback implements CallBackTask {

    final LibraryActivator activator;

    public CardRegistrationCallback(LibraryActivator activator) {
        this.activator = activator;
    }

    @Override
    public final void onResult(Object o) {
        // The cast expects the task to deliver HceCardsData, and any other type throws
        // ClassCastException.
        HceCardsData result = (HceCardsData) o;
        AppPreferences.getInstance().userHceId = result.getIdUserHce();
        this.activator.startActivation();
    }

    /**
     * The server's code and message are dropped, so every error gives the same registration error.
     */
    @Override
    public final void onError(int code, String message) {
        this.activator.view.hideLoading();
        this.activator.view.showError(ServiceErrorCode.ERROR_REGISTRAR_TARJETAS.code);
    }

    @Override
    public final void onSessionError() {
        this.activator.view.hideLoading();
        this.activator.view.showError(ServiceErrorCode.ERROR_SESION.code);
    }
}
