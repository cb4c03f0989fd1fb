/*
 * Completes initialisation. The returned text goes to HceManager.access$3600, the listener then
 * gets inicializacionOk with the text and the enabled flag, and finally a success report is sent
 * under ErrorType.INIT.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class InitOkTask
implements Runnable {
    private InitCallback holder;
    private TextFlag result;

    InitOkTask(InitCallback initCallback, TextFlag textFlag) {
        this.holder = initCallback;
        this.result = textFlag;
    }

    @Override
    public final void run() {
        // access$3600 receives the text before the listener is told.
        HceManager.access$3600(this.holder.owner.manager, this.result.text);
        this.holder.owner.listener.inicializacionOk(new RespInicializacion(this.result.text, this.result.enabled));
        // Unlike the other tasks, this one takes the user id for the report from the request dto,
        // not from the manager.
        ReportSender reportSender = new ReportSender(this.holder.owner.dto.getContext(), this.holder.owner.dto.getIdUsuario(), HceManager.access$3000(this.holder.owner.manager), HceManager.access$2900(this.holder.owner.manager));
        reportSender.reportSuccess(ErrorType.INIT);
    }
}
