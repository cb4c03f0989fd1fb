/*
 * Receives the outcome of a card update for a GetTokenTask. Each callback releases the permit
 * taken from the manager. It then posts a TokenOkTask with the CardSlot, or a TokenErrorTask with
 * the StorageFault, to the main handler for the request's context.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;

final class TokenListener
implements CardUpdateListener {
    final GetTokenTask session;

    TokenListener(GetTokenTask getTokenTask) {
        this.session = getTokenTask;
    }

    @Override
    public final void onCardUpdated(CardSlot cardSlot) {
        HceManager.access$3100(this.session.manager).release();
        this.session.manager.getMainHandler(this.session.dto.getContext()).post(new TokenOkTask(this, cardSlot));
    }

    @Override
    public final void onCardError(StorageFault storageFault) {
        HceManager.access$3100(this.session.manager).release();
        this.session.manager.getMainHandler(this.session.dto.getContext()).post(new TokenErrorTask(this, storageFault));
    }
}
