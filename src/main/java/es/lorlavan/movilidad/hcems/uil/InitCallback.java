package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ReaderListener;

/**
 * Prepara un hilo para procesar la inicializacion de la aplicacion:
 * si tiene exito, informa a la aplicacion llamadora;
 * en caso de fallo, informa a la aplicacion llamadora del error.
 */
final class InitCallback implements ReaderListener {

    final InitTask owner;
    /**
     * Constructor de la clase.
     * @param task Instancia del encapsulador de la tarea de inicializacion.
     */
    InitCallback(InitTask task) {
        owner = task;
    }

    /**
     * Procesa el exito de la inicializacion: guarda el usuario y notifica al llamador.
     *
     * @param result Resultado de la inicializacion.
     */
    @Override
    public final void onReaderResult(TextFlag result) {

        HceManager.getBusySemaphore(owner.manager).release();
        HceManager.setUserId(owner.manager, owner.dto.getIdUsuario());
        owner.manager.getMainHandler(owner.dto.getContext()).post(new InitOkTask(this, result));
    }

    /**
     * Procesa el error durante la inicializacion.
     *
     * @param fault Informacion del fallo recibido.
     */
    @Override
    public final void onReaderError(MappingFault fault) {

        HceManager.getBusySemaphore(owner.manager).release();
        owner.manager.getMainHandler(owner.dto.getContext()).post(new InitFailureTask(this, fault));
    }
}
