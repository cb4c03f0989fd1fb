/*
 * Satisfies WalletListener with empty methods, so wallet results and wallet errors are both
 * ignored. The GetTokenTask passed in is stored but never read here.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;

final class NoOpListener
implements WalletListener {
    private GetTokenTask session;

    NoOpListener(GetTokenTask getTokenTask) {
        this.session = getTokenTask;
    }

    @Override
    public final void onWalletError(AuthFault authFault) {
    }

    @Override
    public final void onWalletResult(CardRef cardRef) {
    }
}
