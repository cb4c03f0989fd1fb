/*
 * Sequence of transforms over results, ended by one set of callbacks.
 */
package app.hce;

public abstract class ResultChain<R extends Result> {
    public abstract <S extends Result> ResultChain<S> then(ResultTransform<? super R, ? extends S> transform);
    public abstract void andFinally(ResultCallbacks<? super R> callbacks);
}
