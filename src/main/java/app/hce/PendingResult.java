/*
 * Base contract for an asynchronous Result: callers either block with await or register a
 * callback, each with an optional timeout, and can cancel. The status-listener, chaining and
 * result-code methods throw UnsupportedOperationException unless a subclass overrides them.
 */
package app.hce;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract void cancel();
    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> callback);
    /**
     * Same as the one-argument form, but bounded by time in the given unit.
     */
    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit);
    public abstract R await();
    public abstract R await(long time, TimeUnit unit);
    public void addStatusListener(StatusListener listener) { throw new UnsupportedOperationException(); }
    public <S extends Result> ResultChain<S> then(ResultTransform<? super R, ? extends S> transform) { throw new UnsupportedOperationException(); }
    public Integer getResultCode() { throw new UnsupportedOperationException(); }
}
