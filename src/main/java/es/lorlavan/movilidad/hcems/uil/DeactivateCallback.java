package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SessionListener;

/**
 * Prepara un hilo para procesar la desactivacion de la tarjeta seleccionada:
 * si tiene exito, informa a la aplicacion llamadora;
 * en caso de fallo, informa a la aplicacion llamadora del error.
 */
final class DeactivateCallback implements SessionListener {

    final DeactivateTask wrapper;
    /**
     * Constructor de la clase.
     * @param task Instancia del encapsulador de la tarea de desactivacion.
     */
    DeactivateCallback(DeactivateTask task) {
        wrapper = task;
    }

    /**
     * Procesa el exito de la desactivacion: notifica al llamador.
     */
    @Override
    public final void onSessionStart() {

        HceManager.getBusySemaphore(wrapper.manager).release();
        wrapper.manager.getMainHandler(wrapper.dto.getContext()).post(new DeactivateSuccessTask(this));
    }

    /**
     * Procesa el error durante la desactivacion: notifica sin mas al llamador.
     * @param fault Informacion del fallo recibido.
     */
    @Override
    public final void onSessionError(ParsingFault fault) {

        HceManager.getBusySemaphore(wrapper.manager).release();
        wrapper.manager.getMainHandler(wrapper.dto.getContext()).post(new DeactivateFailureTask(this, fault));
    }
}
