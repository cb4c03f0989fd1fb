/*
 * Reports a failed card listing. The NetworkFault's status code goes to obtenerTarjetasKo, and the
 * same code, with the fault's exception, goes into a failure report under ErrorType.CARDS.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class CardsResultTask
implements Runnable {
    private CardsListener listener;
    private NetworkFault result;

    CardsResultTask(CardsListener cardsListener, NetworkFault networkFault) {
        this.listener = cardsListener;
        this.result = networkFault;
    }

    @Override
    public final void run() {
        this.listener.loader.callback.obtenerTarjetasKo(new RespObtenerTarjetas(this.result.statusCode));
        ReportSender reportSender = new ReportSender(this.listener.loader.dto.getContext(), HceManager.access$3300(this.listener.loader.manager), HceManager.access$3000(this.listener.loader.manager), HceManager.access$2900(this.listener.loader.manager));
        // The code here comes from the fault, not from a fixed value such as the 5000 or 5011 used
        // by the loader's own error paths.
        reportSender.reportFailure(ErrorType.CARDS, this.result.statusCode, this.result.exception);
    }
}
