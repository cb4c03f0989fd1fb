/*
 * Callback that splits a result by its status into onSuccess or onFailure and releases failed
 * results that hold resources.
 */
package app.hce;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {

    @Override
    public final void onResult(R result) {
        Status status = result.getStatus();
        // A successful result is handed over unreleased, so releasing it is up to onSuccess.
        if (status.isSuccess()) {
            onSuccess(result);
            return;
        }
        // onFailure sees only the Status, so the result is released after it returns.
        onFailure(status);
        // Failed results that hold resources are released here.
        if (result instanceof Releasable) {
            // A RuntimeException from release is caught, so onResult still returns normally after
            // onFailure.
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                String valueOf = String.valueOf(result);
                StringBuilder stringBuilder = new StringBuilder(18 + valueOf.length());
                stringBuilder.append("Unable to release ").append(valueOf);
            }
        }
    }

    public abstract void onSuccess(R result);
    public abstract void onFailure(Status status);
}
