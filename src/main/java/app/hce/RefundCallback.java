package app.hce;

/**
 * Success reports onShowDetails and sets operationsChanged. Errors forward only the numeric code,
 * and session errors ask for a reload.
 */
public final class RefundCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public RefundCallback(final CardOperations refundPresenter) { this.operations = refundPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onLoadError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onShowDetails();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
