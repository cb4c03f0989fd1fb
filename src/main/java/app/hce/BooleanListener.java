/*
 * Forwards a string result to onBooleanResult, an error to onErrorCode (the message is dropped)
 * and completion to onCancelled, all on the authenticator's presenter.
 */
package app.hce;

public final class BooleanListener implements TypedListener<String> {

    final NotificationAuthenticator authenticator;

    public BooleanListener(NotificationAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onResult(String response) {
        authenticator.presenter.onBooleanResult(response);
    }

    @Override
    public void onError(int code, String message) {
        authenticator.presenter.onErrorCode(code);
    }

    @Override
    public void onCompleted() {
        authenticator.presenter.onCancelled();
    }
}
