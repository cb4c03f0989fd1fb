package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

/**
 * Encapsula un fallo durante la inicializacion.
 */
final class InitFailureTask implements Runnable {

    private InitCallback owner;
    private MappingFault result;
    /**
     * Constructor de la clase.
     * @param callback Instancia del encapsulador de la tarea de inicializacion.
     * @param fault Informacion del fallo recibido.
     */
    InitFailureTask(InitCallback callback, MappingFault fault) {
        owner = callback;
        result = fault;

    }

    /**
     * Notifica el fallo a la aplicacion llamadora y lo reporta.
     */
    @Override
    public final void run() {

        // Notifica a la aplicacion llamadora del fallo.
        owner.owner.listener.inicializacionKo(new RespInicializacion(result.statusCode));

        // Reporta el fallo.
        new ReportSender(owner.owner.dto.getContext(), owner.owner.dto.getIdUsuario(),
                HceManager.getEntorno(owner.owner.manager), HceManager.getKeyLong(owner.owner.manager))
                .reportFailure(ErrorType.OPERATION_INIT, result.statusCode, result.exception);

    }
}
