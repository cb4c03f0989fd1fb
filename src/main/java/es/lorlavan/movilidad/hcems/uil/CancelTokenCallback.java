/*
 * Relays the outcome of the card removal started by CancelTokenTask: both paths release the permit
 * that task acquired and then post the Ko or Ok task to the main handler, so the next locked
 * operation can begin before the client listener runs.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;

final class CancelTokenCallback implements WalletListener {

    final CancelTokenTask task;

    CancelTokenCallback(CancelTokenTask task) {
        this.task = task;
    }

    @Override
    public final void onWalletError(AuthFault response) {
        task.manager.activacionLock.release();
        task.manager.getMainHandler(task.dto.getContext()).post(new CancelTokenKoTask(this, response));
    }

    @Override
    public final void onWalletResult(CardRef response) {
        task.manager.activacionLock.release();
        task.manager.getMainHandler(task.dto.getContext()).post(new CancelTokenOkTask(this, response));
    }

}
