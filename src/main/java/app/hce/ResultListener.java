/*
 * Callback for an operation that completes with no value or fails with an error code and
 * description.
 */
package app.hce;

public interface ResultListener {
    public void onCompleted();
    public void onError(int errorCode, String description);
}
