/*
 * Callback with three outcomes: success, expired session, or a general error, none carrying data.
 */
package app.hce;

public interface ServiceResultListener {

    void onSuccess();

    void onSessionExpired();

    void onError();
}
