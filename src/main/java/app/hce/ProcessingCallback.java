/*
 * Relays a task's callbacks to ProcessingHolder.view. An error shows the text ErrorMessages gives
 * for its code, a session error calls finish(), and any result calls goToNext().
 */
package app.hce;

public final class ProcessingCallback implements HceContracts.HceErrorCallback {
    final ProcessingHolder holder;

    public ProcessingCallback(ProcessingHolder processingHolder) {
        holder = processingHolder;
    }

    @Override
    public final void onError(int code, String message) {
        holder.view.showMessage(ErrorMessages.getC2cErrorMessage(code));
    }

    @Override
    public final void onSessionError() {
        holder.view.finish();
    }

    @Override
    public final void onResult(Object obj) {
        holder.view.goToNext();
    }
}
