/*
 * Receives the outcome of CardService.listCards for a CardsLoader. Each callback first releases
 * the permit the loader acquired. It then posts a CardsResultTask for a NetworkFault, or a
 * CardsOkTask for a card list, to the main handler.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardActivationListener;

final class CardsListener
implements CardActivationListener {
    final CardsLoader loader;

    CardsListener(CardsLoader cardsLoader) {
        this.loader = cardsLoader;
    }

    @Override
    public final void onCardDeactivated(NetworkFault networkFault) {
        // Releasing before posting frees the permit for the next request even before the caller's
        // callback runs.
        HceManager.access$3100(this.loader.manager).release();
        this.loader.manager.getMainHandler(this.loader.dto.getContext()).post(new CardsResultTask(this, networkFault));
    }

    @Override
    public final void onCardActivated(CardListHolder cardListHolder) {
        HceManager.access$3100(this.loader.manager).release();
        this.loader.manager.getMainHandler(this.loader.dto.getContext()).post(new CardsOkTask(this, cardListHolder));
    }
}
