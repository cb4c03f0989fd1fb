package app.hce;

/**
 * Success reports onCancel and sets operationsChanged. Errors forward only the numeric code, and
 * session errors ask for a reload.
 */
public final class DenyCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public DenyCallback(final CardOperations denyPresenter) { this.operations = denyPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onTryError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onCancel();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
