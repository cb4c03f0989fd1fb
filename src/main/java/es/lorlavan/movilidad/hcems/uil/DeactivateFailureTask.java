package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula un fallo durante la desactivacion.
 */
final class DeactivateFailureTask implements Runnable {

    private DeactivateCallback wrapper;
    private ParsingFault fault;
    /**
     * Constructor de la clase.
     * @param callback Instancia del encapsulador de la tarea de desactivacion.
     * @param receivedFault Informacion del fallo recibido.
     */
    DeactivateFailureTask(DeactivateCallback callback, ParsingFault receivedFault) {
        wrapper = callback;
        fault = receivedFault;

    }

    /**
     * Notifica el fallo a la aplicacion llamadora y lo reporta.
     */
    @Override
    public final void run() {

        wrapper.wrapper.callback.desactivarTarjetaHceKo(new RespDesactivarTarjetaHce(fault.statusCode));

        // Reporta el fallo.
        new ReportSender(wrapper.wrapper.dto.getContext(), HceManager.getIdDispositivo(wrapper.wrapper.manager),
                HceManager.getEntorno(wrapper.wrapper.manager), HceManager.getKeyLong(wrapper.wrapper.manager))
                .reportFailure(ErrorType.OPERATION_DEACTIVATE, fault.statusCode, fault.exception);

    }
}
