/*
 * Screen operations the carousel presenter calls: loading indicators, messages, leaving the
 * screen, and setting, selecting, highlighting and marking cards.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

/**
 * Define los metodos de la vista del carrusel de tarjetas
 */
public interface CardCarouselView {

    void showLoading();

    void hideLoading();

    /**
     * The presenter passes true after a token refresh error and false after an invalid card
     * position.
     */
    void showMessage(String message, boolean hasReloadOption);

    void exitScreen();

    void setCards(List<TarjetaDatosHce> list);

    void selectPosition(int position);

    void highlightCard(int position);

    void markActiveCard(TarjetaDatosHce card);

    void showNoCards();

    void showLoaded();

    void showCardsList();

    void showCardActivated();
}
