/*
 * Reports a card deactivation task to the carousel presenter's view. Every outcome hides the
 * loading layer, and only success updates the stored card state.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

public final class StickerDeactivateCallback implements CallBackTask {

    final CardCarouselPresenter presenter;
    final TarjetaDatosHce card;

    public StickerDeactivateCallback(CardCarouselPresenter presenter, TarjetaDatosHce card) {
        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public final void onError(int code, String message) {
        this.presenter.view.hideLoading();
    }

    @Override
    public final void onSessionError() {
        this.presenter.view.hideLoading();
    }

    @Override
    public final void onResult(Object result) {
        // On success, the stored active card is cleared and the selection state is set to 1 before
        // the view marks the card given at construction.
        AppPreferences.getInstance().activeCard = null;
        AppPreferences.getInstance().cardSelectionState = 1;
        this.presenter.view.markActiveCard(this.card);
        this.presenter.view.hideLoading();
    }
}
