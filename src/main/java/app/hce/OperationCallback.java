/*
 * Relays a task's callbacks to OperationHolder.presenter. An error's message is passed on
 * unchanged and its code is dropped. Any result, whatever its value, counts as success.
 */
package app.hce;

public final class OperationCallback implements HceContracts.HceErrorCallback {
    final OperationHolder holder;

    public OperationCallback(OperationHolder operationHolder) {
        holder = operationHolder;
    }

    @Override
    public final void onError(int code, String message) {
        holder.presenter.onFailure(message);
    }

    @Override
    public final void onSessionError() {
        holder.presenter.onSessionError();
    }

    @Override
    public final void onResult(Object obj) {
        holder.presenter.onSuccess();
    }
}
