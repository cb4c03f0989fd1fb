/*
 * Relays the outcome of the wallet initialisation started by LoginTask: each path releases the
 * permit that task acquired and posts a result task to the main handler.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;

final class LoginCallback implements ServiceListener {

    final LoginTask task;

    LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public final void onServiceResult(CardListBox response) {
        for (int i = 0; i < response.cards.size(); i++) {
        }
        task.manager.activacionLock.release();
        // On success the manager's static login hook runs on the callback's thread, after the
        // release and before the success task is posted.
        HceManager.onLoginSuccess();
        task.manager.getMainHandler(task.dto.getContext()).post(new LoginSuccessTask(this, response));
    }

    @Override
    public final void onServiceError(TimeoutFault response) {
        task.manager.activacionLock.release();
        task.manager.getMainHandler(task.dto.getContext()).post(new LoginFailureTask(this, response));
    }
}
