/*
 * Runs on the main handler after card removal fails with an auth fault: the listener receives the
 * fault's status code, then a failure report sends that code and the fault's exception, keyed by
 * the manager's recipient.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class CancelTokenKoTask implements Runnable {

    private CancelTokenCallback callback;
    private AuthFault response;

    CancelTokenKoTask(CancelTokenCallback callback, AuthFault response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.task.listener.cancelarTokenKo(new RespCancelarToken(response.statusCode));
        new ReportSender(callback.task.dto.getContext(), callback.task.manager.getDestinatario(), callback.task.manager.getStatusDescription(), callback.task.manager.getVersionIdentifier()).reportFailure(ErrorType.CANCEL_TOKEN, response.statusCode, response.exception);
    }

}
