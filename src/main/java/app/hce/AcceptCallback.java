package app.hce;

/**
 * Success reports onBack and sets operationsChanged. Errors forward only the numeric code,
 * and session errors ask for a reload.
 */
public final class AcceptCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public AcceptCallback(final CardOperations acceptPresenter) { this.operations = acceptPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onAcceptError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onBack();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
