package app.hce;

/**
 * Ignores every outcome, so nothing reaches the presenter or the view.
 */
public final class CardCarouselPresenter$8 implements CallBackTask {

    final CardCarouselPresenter presenter;

    public CardCarouselPresenter$8(CardCarouselPresenter presenter) {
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
