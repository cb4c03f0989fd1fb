/*
 * All three callback bodies are empty, so no view is updated and no state changes, whatever the
 * server replies.
 */
package app.hce;

/**
 * Callback that ignores every outcome.
 */
public final class EmptySsoCallback implements HceContracts.HceErrorCallback {
    final SsoRedirector redirector;

    public EmptySsoCallback(SsoRedirector redirector) {
        this.redirector = redirector;
    }

    public void onResult(Object result) {
        // No-op
    }

    public void onError(int errorCode, String errorMessage) {
        // No-op
    }

    public void onSessionError() {
        // No-op
    }
}
