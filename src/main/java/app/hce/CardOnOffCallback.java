package app.hce;

/**
 * Success reports onOpenDetails and sets operationsChanged. Errors forward only the numeric
 * code, and session errors ask for a reload.
 */
public final class CardOnOffCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public CardOnOffCallback(final CardOperations cardOnOffPresenter) { this.operations = cardOnOffPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onSendError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onOpenDetails();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
