/*
 * Handles the outcome of a card deactivation for CardCarouselPresenter. On success it clears the
 * stored active card, writes -1 as the remaining token count and marks the given card on the view.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

public final class HceDeactivateCallback implements CardOperationCallback {

    final CardCarouselPresenter presenter;
    final TarjetaDatosHce card;

    public HceDeactivateCallback(CardCarouselPresenter presenter, TarjetaDatosHce card) {
        this.presenter = presenter;
        this.card = card;
    }

    @Override
    public final void onSuccess() {
        AppPreferences.getInstance().activeCard = null;
        AppPreferences.getInstance().setUsesTokenRestantes(-1);
        this.presenter.view.markActiveCard(this.card);
        this.presenter.view.hideLoading();
    }

    @Override
    public final void onError(int code) {
        // Errors and session errors only stop the loading indicator, so the stored active card and
        // token count stay as they were.
        this.presenter.view.hideLoading();
    }

    @Override
    public final void onSessionError() {
        this.presenter.view.hideLoading();
    }
}
