/*
 * Single callback that receives a completed Result.
 */
package app.hce;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
