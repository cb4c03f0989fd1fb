/*
 * Relays the outcome of the activation started by LibraryActivationTask: each path releases the
 * permit that task acquired, then posts a result task to the main handler so the client listener
 * runs there.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.wcm.HceServiceHelper;

final class ActivationCallback implements PushListener2 {

    final LibraryActivationTask task;

    ActivationCallback(LibraryActivationTask task) {
        this.task = task;
    }

    @Override
    public final void onPushError(TransportFault response) {
        task.manager.activacionLock.release();
        task.manager.getMainHandler(task.dto.getContext()).post(new ActivationFailureTask(this, response));
    }

    @Override
    public final void onPushReceived() {
        new HceServiceHelper();
        // Runs while the permit is still held, so no other locked operation can start before the
        // default record has been ensured.
        HceServiceHelper.ensureDefaultRecord(task.dto.getContext());
        task.manager.activacionLock.release();
        task.manager.getMainHandler(task.dto.getContext()).post(new ActivacionOkTask(this));
    }
}
