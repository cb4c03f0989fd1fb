package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespDesactivarTarjetaHce;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula un exito recibido de la desactivacion.
 */
final class DeactivateSuccessTask implements Runnable {

    private DeactivateCallback wrapper;
    /**
     * Constructor de la clase.
     * @param callback Instancia del encapsulador de la tarea de desactivacion.
     */
    DeactivateSuccessTask(DeactivateCallback callback) {
        wrapper = callback;

    }

    /**
     * Notifica a la aplicacion llamadora del exito y lo reporta.
     */
    @Override
    public final void run() {

        wrapper.wrapper.callback.desactivarTarjetaHceOk(new RespDesactivarTarjetaHce());

        // Reporta el exito.
        new ReportSender(wrapper.wrapper.dto.getContext(), HceManager.getIdDispositivo(wrapper.wrapper.manager),
                HceManager.getEntorno(wrapper.wrapper.manager), HceManager.getKeyLong(wrapper.wrapper.manager))
                .reportSuccess(ErrorType.OPERATION_DEACTIVATE);

    }
}
