/*
 * Reselects the carousel card at the stored position once card activation ends, whatever the
 * outcome, so an error, a session error and a result all leave the presenter on the same card.
 */
package app.hce;

public final class ActivateCardCallback implements CallBackTask {

    final CardCarouselPresenter presenter;
    final int position;

    public ActivateCardCallback(CardCarouselPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onError(int code, String message) {
        this.presenter.selectCard(this.position);
    }

    @Override
    public final void onSessionError() {
        this.presenter.selectCard(this.position);
    }

    @Override
    public final void onResult(Object result) {
        this.presenter.selectCard(this.position);
    }
}
