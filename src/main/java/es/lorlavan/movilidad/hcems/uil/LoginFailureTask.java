/*
 * Runs on the main handler after login fails with a timeout fault: the listener receives the
 * fault's status code, then an error report sends that code and the fault's exception, keyed by
 * the user id from the login input.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class LoginFailureTask implements Runnable {

    private LoginCallback callback;
    private TimeoutFault response;

    LoginFailureTask(LoginCallback callback, TimeoutFault response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        callback.task.listener.loginKo(new RespLogin(response.statusCode));
        new ReportSender(callback.task.dto.getContext(), callback.task.dto.getIdUsuario(), callback.task.manager.getStatusDescription(), callback.task.manager.getVersionIdentifier()).reportError(ErrorType.LOGIN, response.statusCode, response.exception);
    }

}
