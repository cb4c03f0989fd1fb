/*
 * Runs on the main handler after a failed activation: tells the client listener the fault's status
 * code, then reports the error with the fault's exception.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivationFailureTask implements Runnable {

    private ActivationCallback callback;
    private TransportFault response;

    ActivationFailureTask(ActivationCallback callback, TransportFault response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.task.listener.activacionLibreriaKo(new RespActivacionLibreria(response.statusCode));
        // The report is keyed by the user id from the activation input, not the manager's
        // recipient that the token tasks use, and it goes out only after the listener has been
        // called.
        new ReportSender(callback.task.dto.getContext(), callback.task.dto.getIdUsuario(), callback.task.manager.getStatusDescription(), callback.task.manager.getVersionIdentifier()).reportError(ErrorType.ACTIVATION, response.statusCode, response.exception);
    }

}
