/*
 * Runs on the main handler after a card removal succeeds: the listener gets a response built from
 * the returned card reference, then a success report for the cancel-token type is sent under the
 * manager's recipient rather than a user id.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespCancelarToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class CancelTokenOkTask implements Runnable {

    private CancelTokenCallback callback;
    private CardRef response;

    CancelTokenOkTask(CancelTokenCallback callback, CardRef response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.task.listener.cancelarTokenOk(new RespCancelarToken(response.card));
        new ReportSender(callback.task.dto.getContext(), callback.task.manager.getDestinatario(), callback.task.manager.getStatusDescription(), callback.task.manager.getVersionIdentifier()).reportSuccess(ErrorType.CANCEL_TOKEN);
    }

}
