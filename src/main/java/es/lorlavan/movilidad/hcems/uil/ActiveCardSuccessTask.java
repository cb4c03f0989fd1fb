package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardWrapper;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula un exito recibido al obtener la tarjeta activa.
 */
final class ActiveCardSuccessTask implements Runnable {

    private ActiveCardCallback owner;
    private CardWrapper result;
    /**
     * Constructor de la clase.
     * @param callback Instancia del encapsulador de la tarea de obtencion de tarjeta activa.
     * @param received Datos de la tarjeta activa.
     */
    ActiveCardSuccessTask(ActiveCardCallback callback, CardWrapper received) {
        owner = callback;
        result = received;

    }

    /**
     * Notifica a la aplicacion llamadora del exito y lo reporta.
     */
    @Override
    public final void run() {

        owner.owner.callback.obtenerTarjetaActivaOk(new RespObtenerTarjetaActiva(result.card));

        // Reporta el exito.
        new ReportSender(owner.owner.dto.getContext(), HceManager.getIdDispositivo(owner.owner.manager),
                HceManager.getEntorno(owner.owner.manager), HceManager.getKeyLong(owner.owner.manager))
                .reportSuccess(ErrorType.OPERATION_GET_ACTIVE_CARD);
    }
}
