/*
 * Contract through which each HceCardManager operation reports success, an error code or a session
 * error.
 */
package app.hce;

public interface CardOperationCallback {
    void onSuccess();
    void onError(int errorCode);
    void onSessionError();
}
