/*
 * Accepts session start and session error notifications and ignores both. The task and card given
 * at construction are stored but never read here.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SessionListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

final class TarjetaEmptyListener implements SessionListener
{
    private CardSyncTask owner;
    private TarjetaDto tarjeta;

    TarjetaEmptyListener(CardSyncTask packet, TarjetaDto card)
    {
        this.owner = packet;
        this.tarjeta = card;
    }

    @Override
    public void onSessionStart()
    {
    }

    @Override
    public void onSessionError(ParsingFault fault)
    {
    }
}
