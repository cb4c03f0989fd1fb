package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ResponseFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardItem;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SyncListener;

/**
 * Resuelve la activacion de una tarjeta: libera el semaforo de la zona critica y
 * notifica al llamador, en el hilo principal, el error o el resultado recibido.
 */
final class ReleaseAndPostCallback implements SyncListener {

    final ActivateCardLoader holder;

    /**
     * Constructor de la clase.
     * @param wrapper Instancia del encapsulador de la tarea de registro de la tarjeta recien activada.
     */
    ReleaseAndPostCallback(ActivateCardLoader wrapper) {
        holder = wrapper;
    }

    /**
     * Procesa error reportado por el registro de la tarjeta activada.
     * @param fault Informacion del fallo recibido.
     */
    @Override
    public final void onSyncError(ResponseFault fault) {

        HceManager.getBusySemaphore(holder.manager).release();
        holder.manager.getMainHandler(holder.dto.getContext()).post(new ActivateKoTask(this, fault));
    }

    /**
     * Procesa resultado del registro de la tarjeta activada.
     * @param result Resultado recibido.
     */
    @Override
    public final void onSyncResult(CardItem result) {

        HceManager.getBusySemaphore(holder.manager).release();
        holder.manager.getMainHandler(holder.dto.getContext()).post(new ActivateOkTask(this, result));
    }
}
