/*
 * Turns a successful result into a new pending result and lets failures be remapped.
 */
package app.hce;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result, S extends Result> {
    public abstract PendingResult<S> onSuccess(R input);

    public Status onFailure(Status status) {
        // By default a failure passes through unchanged.
        return status;
    }

    public final PendingResult<S> createFailedResult(Status status) {
        // Lets onSuccess end the chain with a failure without making a real request.
        return new FailedResult<>(status);
    }
}
