package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetaActiva;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ValidationFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula un fallo durante la obtencion de tarjeta activa.
 */
final class ActiveCardFailureTask implements Runnable {

    private ActiveCardCallback owner;
    private ValidationFault result;
    /**
     * Constructor de la clase.
     * @param callback Instancia del encapsulador de la tarea de obtencion de tarjeta activa.
     * @param fault Informacion del fallo recibido.
     */
    ActiveCardFailureTask(ActiveCardCallback callback, ValidationFault fault) {
        owner = callback;
        result = fault;

    }

    /**
     * Notifica el fallo a la aplicacion llamadora y lo reporta.
     */
    @Override
    public final void run() {

        // Notifica a la aplicacion llamadora del fallo.
        owner.owner.callback.obtenerTarjetaActivaKo(new RespObtenerTarjetaActiva(result.statusCode));

        // Reporta el fallo.
        new ReportSender(owner.owner.dto.getContext(), HceManager.getIdDispositivo(owner.owner.manager),
                HceManager.getEntorno(owner.owner.manager), HceManager.getKeyLong(owner.owner.manager))
                .reportFailure(ErrorType.OPERATION_GET_ACTIVE_CARD, result.statusCode, result.exception);

    }
}
