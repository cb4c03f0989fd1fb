/*
 * Treats a task result as EmptyResult and picks the PinContract outcome. Attempts remaining above
 * zero lead to onSessionError; otherwise an error code means failure and no code means success.
 * Errors from the task become failures with a message built from the code, and the task's session
 * error becomes onBlocked.
 */
package app.hce;

public final class ValidationCallback implements HceContracts.HceErrorCallback {
    final ValidationHolder holder;

    public ValidationCallback(ValidationHolder validationHolder) {
        holder = validationHolder;
    }

    @Override
    public final void onResult(Object obj) {
        EmptyResult emptyResult = (EmptyResult) obj;
        // Example: intentos 2 gives onSessionError whatever codError holds. Null or 0 with
        // codError set gives onFailure, and null or 0 without it gives onSuccess.
        if (emptyResult.getIntentosRestantes() == null || emptyResult.getIntentosRestantes().intValue() <= 0) {
            if (emptyResult.getCodError() != null) {
                holder.presenter.onFailure(emptyResult.getCodError(), emptyResult.getMensajeError());
            } else {
                holder.presenter.onSuccess();
            }
        } else {
            holder.presenter.onSessionError();
        }
    }

    @Override
    public final void onError(int code, String str) {
        holder.presenter.onFailure(code, ErrorMessages.getC2cErrorMessage(code));
    }

    @Override
    public final void onSessionError() {
        holder.presenter.onBlocked();
    }
}
