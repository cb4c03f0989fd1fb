/*
 * Reports a cancel operation to the CardOperations listener: success calls onOpenHistory and sets
 * the shared operationsChanged flag, a coded error forwards only the numeric code to
 * onDetailError, and a session error asks for a reload.
 */
package app.hce;

public final class CancelCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    public CancelCallback(final CardOperations cancelPresenter) { this.operations = cancelPresenter; }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        ErrorMessages.getC2cErrorMessage(errorCode);
        this.operations.listener.onDetailError(errorCode);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object obj) {
        this.operations.listener.onOpenHistory();
        AppPreferences.getInstance().operationsChanged = true;
    }
}
