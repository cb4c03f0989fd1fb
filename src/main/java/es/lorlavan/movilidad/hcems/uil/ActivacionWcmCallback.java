/*
 * Receives the result of CardSyncManager.activateCard for an ActivacionLibreriaTask. Both outcomes
 * first release the permit the task acquired, then post a Runnable to the main handler obtained
 * for the dto's context, so the listener is answered on that handler's thread rather than on the
 * one delivering the callback.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.wcm.HceServiceHelper;

final class ActivacionWcmCallback implements PushListener2 {
    final ActivacionLibreriaTask task;

    ActivacionWcmCallback(ActivacionLibreriaTask task) {
        this.task = task;
    }

    @Override
    public final void onPushReceived() {
        new HceServiceHelper().ensureDefaultRecord(task.parent.dto.getContext());
        // Released only after ensureDefaultRecord returns, so another operation waiting for the
        // permit does not start until that step is done; the release comes before the post so the
        // permit is free before the result reaches the listener.
        HceManager.access$3100(task.parent.manager).release();
        task.parent.manager.getMainHandler(task.parent.dto.getContext()).post(new ActivationOkTask(this));
    }

    @Override
    public final void onPushError(TransportFault transportFault) {
        // The error path skips ensureDefaultRecord but must still release, otherwise every later
        // tryAcquire on this object would time out with 5000.
        HceManager.access$3100(task.parent.manager).release();
        task.parent.manager.getMainHandler(task.parent.dto.getContext()).post(new ActivacionKoTask(this, transportFault));
    }
}
