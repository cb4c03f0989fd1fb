/*
 * Delivers a failed activation. The fault's status code goes to the caller's activarTarjetaHceKo,
 * and then a failure report is sent under ErrorType.ACTIVATE with the same code and the fault's
 * exception.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ResponseFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivateKoTask
implements Runnable {
    private ReleaseAndPostCallback holder;
    private ResponseFault result;

    ActivateKoTask(ReleaseAndPostCallback releaseAndPostCallback, ResponseFault responseFault) {
        this.holder = releaseAndPostCallback;
        this.result = responseFault;
    }

    @Override
    public final void run() {
        // holder.holder reaches the manager, dto and callback of the request that started the
        // activation.
        this.holder.holder.callback.activarTarjetaHceKo(new RespActivarTarjetaHce(this.result.statusCode));
        ReportSender reportSender = new ReportSender(this.holder.holder.dto.getContext(), HceManager.access$3300(this.holder.holder.manager), HceManager.access$3000(this.holder.holder.manager), HceManager.access$2900(this.holder.holder.manager));
        reportSender.reportFailure(ErrorType.ACTIVATE, this.result.statusCode, this.result.exception);
    }
}
