/*
 * Relays a task's callbacks to BizumHolder.view. On an error it sends the code with the text
 * ErrorMessages.getC2cErrorMessage gives for that code and ignores the message it received. Any
 * result, whatever its value, counts as success.
 */
package app.hce;

public final class BizumCallback implements HceContracts.HceErrorCallback {
    final BizumHolder holder;

    public BizumCallback(BizumHolder bizumHolder) {
        holder = bizumHolder;
    }

    @Override
    public final void onError(int code, String message) {
        holder.view.onFailure(code, ErrorMessages.getC2cErrorMessage(code));
    }

    @Override
    public final void onSessionError() {
        holder.view.onSessionError();
    }

    @Override
    public final void onResult(Object obj) {
        holder.view.onSuccess();
    }
}
