/*
 * Runs on the main handler after a successful login, handing the listener a response built from
 * the returned card list and then sending a success report for the login type under the user id
 * from the login input.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class LoginSuccessTask implements Runnable {

    private LoginCallback callback;
    private CardListBox response;

    LoginSuccessTask(LoginCallback callback, CardListBox response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.task.listener.loginOk(new RespLogin(response.cards));
        new ReportSender(callback.task.dto.getContext(), callback.task.dto.getIdUsuario(), callback.task.manager.getStatusDescription(), callback.task.manager.getVersionIdentifier()).reportSuccess(ErrorType.LOGIN);
    }

}
