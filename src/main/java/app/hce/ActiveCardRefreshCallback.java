/*
 * Callback for an active card refresh that ignores every outcome; it keeps the carousel presenter
 * but never calls it.
 */
package app.hce;

public final class ActiveCardRefreshCallback implements CallBackTask {

    final CardCarouselPresenter presenter;

    public ActiveCardRefreshCallback(CardCarouselPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSessionError() {
    }

    @Override
    public final void onResult(Object result) {
    }

    @Override
    public final void onError(int code, String message) {
    }
}
