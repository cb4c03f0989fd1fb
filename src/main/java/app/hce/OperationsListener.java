/*
 * Maps TypedListener events onto the CardOperations listener: onError calls onDone, onCompleted
 * asks for a reload and onResult calls onRefresh, dropping all error details and results.
 */
package app.hce;

public final class OperationsListener implements TypedListener{
    final CardOperations operations;
    public OperationsListener(final CardOperations presenter) { this.operations = presenter; }
    @Override
    public final void onError(int arg1, String arg2) {
        this.operations.listener.onDone();
    }

    @Override
    public void onCompleted() {
        this.operations.listener.onReload();
    }

    @Override
    public void onResult(Object result) {
        this.operations.listener.onRefresh();
    }
}
