/*
 * Callbacks from SelaeRequester to the presenter.
 */
package app.hce;

public interface SelaePresenter {
    void onSuccess();

    void onSessionError();

    void onError();
}
