package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ValidationFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardWrapper;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.TokenListener;

/**
 * Prepara un hilo para procesar la busqueda de la tarjeta HCE activa:
 * si tiene exito, informa a la aplicacion llamadora para que obtenga la tarjeta;
 * en caso de fallo, informa a la aplicacion llamadora del error.
 */
final class ActiveCardCallback implements TokenListener {

    final ObtenerTarjetaActivaTask owner;
    /**
     * Constructor de la clase.
     * @param task Instancia del encapsulador de la tarea para obtener la tarjeta HCE activa.
     */
    ActiveCardCallback(ObtenerTarjetaActivaTask task) {
        owner = task;
    }

    /**
     * Procesa el error durante la busqueda de la tarjeta activa.
     *
     * @param fault Informacion del fallo recibido.
     */
    @Override
    public final void onTokenCancelled(ValidationFault fault) {

        HceManager.getBusySemaphore(owner.manager).release();
        owner.manager.getMainHandler(owner.dto.getContext()).post(new ActiveCardFailureTask(this, fault));

    }

    /**
     * Procesa el exito de la operacion de busqueda de la tarjeta activa.
     *
     * @param result Datos de la tarjeta HCE activa.
     */
    @Override
    public final void onTokenReceived(CardWrapper result) {

        HceManager.getBusySemaphore(owner.manager).release();
        owner.manager.getMainHandler(owner.dto.getContext()).post(new ActiveCardSuccessTask(this, result));
    }
}
