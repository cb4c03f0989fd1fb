/*
 * Delivers a successful activation. The card from the CardItem is wrapped in a
 * RespActivarTarjetaHce for activarTarjetaHceOk, and then a success report is recorded under
 * ErrorType.ACTIVATE.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivarTarjetaHce;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardItem;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivateOkTask
implements Runnable {
    private ReleaseAndPostCallback holder;
    private CardItem result;

    ActivateOkTask(ReleaseAndPostCallback releaseAndPostCallback, CardItem cardItem) {
        this.holder = releaseAndPostCallback;
        this.result = cardItem;
    }

    @Override
    public final void run() {
        this.holder.holder.callback.activarTarjetaHceOk(new RespActivarTarjetaHce(this.result.card));
        ReportSender reportSender = new ReportSender(this.holder.holder.dto.getContext(), HceManager.access$3300(this.holder.holder.manager), HceManager.access$3000(this.holder.holder.manager), HceManager.access$2900(this.holder.holder.manager));
        // A success report carries only the operation type, with no status code or exception.
        reportSender.reportSuccess(ErrorType.ACTIVATE);
    }
}
