/*
 * A WalletListener whose success and error callbacks both do nothing, so a CardRef or an AuthFault
 * sent to it goes nowhere else.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;

final class NoOpListener implements WalletListener {
    private CardSyncManager owner;

    NoOpListener(CardSyncManager manager) {
        owner = manager;
    }

    @Override
    public final void onWalletResult(CardRef ref) {
    }

    @Override
    public final void onWalletError(AuthFault fault) {
    }
}
