/*
 * Runs on the main handler after the card-sync call fails, and carries the TransportFault to two
 * places. It first answers the activation listener with KO carrying the fault's status code, then
 * reports that same code and the fault's exception through ReportSender. It reaches listener, dto
 * and manager by going callback.task.parent, so it depends on that chain of references being set
 * when it runs.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivacionKoTask implements Runnable {
    private TransportFault result;
    private ActivacionWcmCallback callback;

    ActivacionKoTask(ActivacionWcmCallback callback, TransportFault result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // The listener sees the server-side status code from the fault, not one of the fixed 500x
        // codes used for local failures.
        callback.task.parent.libreria.activacionLibreriaKo(new RespActivacionLibreria(this.result.statusCode));
        // reportError is used here with the fault's own exception, whereas the local timeout and
        // cancel paths use reportFailure with a newly built Exception.
        new ReportSender(callback.task.parent.dto.getContext(),
                callback.task.parent.dto.getIdUsuario(),
                HceManager.access$3000(callback.task.parent.manager),
                HceManager.access$2900(callback.task.parent.manager)).reportError(ErrorType.ACTIVACION_LIBRERIA,
                this.result.statusCode, this.result.exception);
    }
}
