/*
 * Delivers a successful token request. The card from the CardSlot goes to obtenerTokenOk inside a
 * RespObtenerToken. A success report is then sent under ErrorType.TOKEN with the request context
 * and three values read from the manager.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class TokenOkTask
implements Runnable {
    private TokenListener listener;
    private CardSlot response;

    TokenOkTask(TokenListener tokenListener, CardSlot cardSlot) {
        this.listener = tokenListener;
        this.response = cardSlot;
    }

    @Override
    public final void run() {
        this.listener.session.listener.obtenerTokenOk(new RespObtenerToken(this.response.card));
        ReportSender reportSender = new ReportSender(this.listener.session.dto.getContext(), HceManager.access$3300(this.listener.session.manager), HceManager.access$3000(this.listener.session.manager), HceManager.access$2900(this.listener.session.manager));
        reportSender.reportSuccess(ErrorType.TOKEN);
    }
}
