/*
 * Sends the same TimeoutFault with code 5006 to the owning task's service callback for both a
 * wallet result and a wallet error. The result is therefore treated as a failure in either case.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;

final class ErrorEventListener implements WalletListener
{
    private CardSyncTask owner;

    ErrorEventListener(CardSyncTask packet)
    {
        this.owner = packet;
    }

    @Override
    public void onWalletResult(CardRef card)
    {
        this.owner.callback.callback.onServiceError(new TimeoutFault(5006));
    }

    @Override
    public void onWalletError(AuthFault fault)
    {
        this.owner.callback.callback.onServiceError(new TimeoutFault(5006));
    }
}
