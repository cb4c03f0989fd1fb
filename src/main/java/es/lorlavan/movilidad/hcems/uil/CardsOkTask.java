/*
 * Passes the listed cards to obtenerTarjetasOk and then sends a success report under
 * ErrorType.CARDS.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class CardsOkTask
implements Runnable {
    private CardsListener listener;
    private CardListHolder result;

    CardsOkTask(CardsListener cardsListener, CardListHolder cardListHolder) {
        this.listener = cardsListener;
        this.result = cardListHolder;
    }

    @Override
    public final void run() {
        this.listener.loader.callback.obtenerTarjetasOk(new RespObtenerTarjetas(this.result.cards));
        // Like the other card and token tasks, it builds the report from the request context and
        // the three values that HceManager.access$3300, access$3000 and access$2900 return.
        ReportSender reportSender = new ReportSender(this.listener.loader.dto.getContext(), HceManager.access$3300(this.listener.loader.manager), HceManager.access$3000(this.listener.loader.manager), HceManager.access$2900(this.listener.loader.manager));
        reportSender.reportSuccess(ErrorType.CARDS);
    }
}
