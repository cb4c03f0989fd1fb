package app.hce;

/**
 * Success reports onRetry and sets operationsChanged. Errors forward only the numeric
 * code, and session errors ask for a reload.
 */
public final class CancelPendingCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public CancelPendingCallback(final CardOperations cancelPendingPresenter) { this.operations = cancelPendingPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onConfirmError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onRetry();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
