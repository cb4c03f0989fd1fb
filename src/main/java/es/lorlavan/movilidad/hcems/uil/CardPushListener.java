/*
 * Receives the outcome of a push notification about HCE cards for a PushDeliveryTask. Each of the
 * five callbacks releases the busy semaphore of the task's HceManager, then posts a matching
 * notify task to the main handler for the push context. The semaphore is freed before the caller
 * is notified on the main thread.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

/**
 * Encapsulador de los metodos de callback para procesar las notificaciones push
 * relativas a las tarjetas HCE.
 */
final class CardPushListener implements PushListener {

    /**
     * Its hceManager and pushDto supply the semaphore, the handler and the Android context used by
     * every callback.
     */
    final PushDeliveryTask owner;

    CardPushListener(PushDeliveryTask task) {
        owner = task;
    }

    @Override
    public final void onError(int error) {
        // The error code passes unchanged to ErrorNotifyTask.
        HceManager.getBusySemaphore(owner.hceManager).release();
        owner.hceManager.getMainHandler(owner.pushDto.getContext())
                .post(new ErrorNotifyTask(this, error));
    }

    @Override
    public final void onProcess() {
        HceManager.getBusySemaphore(owner.hceManager).release();
        owner.hceManager.getMainHandler(owner.pushDto.getContext())
                .post(new ProcessNotifyTask(this));
    }

    @Override
    public final void onRemoveCard(TarjetaDto iccid) {
        HceManager.getBusySemaphore(owner.hceManager).release();
        // The received TarjetaDto is handed as is to the notify task, and the same holds in
        // onTokenize.
        owner.hceManager.getMainHandler(owner.pushDto.getContext())
                .post(new RemoveCardNotifyTask(this, iccid));
    }

    @Override
    public final void onTokenize(TarjetaDto iccid) {
        HceManager.getBusySemaphore(owner.hceManager).release();
        owner.hceManager.getMainHandler(owner.pushDto.getContext())
                .post(new TokenizeNotifyTask(this, iccid));
    }

    @Override
    public final void onWipe() {
        HceManager.getBusySemaphore(owner.hceManager).release();
        owner.hceManager.getMainHandler(owner.pushDto.getContext())
                .post(new WipeNotifyTask(this));
    }
}
