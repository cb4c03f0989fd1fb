/*
 * Forwards a CardsData result to onAuthResult and completion to onCancelled. An error calls
 * onEmptyResult, so the screen gets an empty card list instead of an error message.
 */
package app.hce;

public final class CardsListener implements TypedListener<CardsData> {

    final NotificationAuthenticator authenticator;

    public CardsListener(NotificationAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void onResult(CardsData response) {
        authenticator.presenter.onAuthResult(response);
    }

    @Override
    public void onError(int code, String message) {
        authenticator.presenter.onEmptyResult();
    }

    @Override
    public void onCompleted() {
        authenticator.presenter.onCancelled();
    }
}
