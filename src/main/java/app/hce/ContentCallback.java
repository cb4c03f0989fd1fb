/*
 * Passes the additional content list from a TransferResponse to the CardOperations listener's
 * onOperationsLoaded; errors forward only the numeric code to onRequestError, and session errors
 * ask for a reload.
 */
package app.hce;

final class ContentCallback implements HceContracts.HceErrorCallback {
    final CardOperations operations;
    ContentCallback(final CardOperations contentPresenter) { this.operations = contentPresenter; }

    @Override
    public final void onResult(Object obj) {
        // The cast assumes a TransferResponse, and getRespuestaContenidoAdicional must be non-null
        // or the call chain throws.
        TransferResponse response = (TransferResponse) obj;
        this.operations.listener.onOperationsLoaded(response.getRespuestaContenidoAdicional().getListaContenidoAdicionalConsulta());
    }

    @Override
    public final void onError(int arg1, String arg2) {
        ErrorMessages.getC2cErrorMessage(arg1);
        this.operations.listener.onRequestError(arg1);
    }

    @Override
    public void onSessionError() {
        this.operations.listener.onReload();
    }
}
