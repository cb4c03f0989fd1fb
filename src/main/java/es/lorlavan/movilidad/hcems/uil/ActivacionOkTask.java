/*
 * Delivers a successful activation on the thread it is posted to: it calls activacionLibreriaOk
 * with an empty RespActivacionLibreria and then reports success for ACTIVACION_LIBRERIA. It reads
 * listener, dto and manager from parentTask.task.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivacionOkTask implements Runnable {
    private ActivationCallback parentTask;

    ActivacionOkTask(ActivationCallback parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void run() {
        // The response is built with the no-argument constructor, so no status code accompanies
        // the OK.
        parentTask.task.listener.activacionLibreriaOk(new RespActivacionLibreria());
        new ReportSender(parentTask.task.dto.getContext(),
                parentTask.task.dto.getIdUsuario(),
                HceManager.access$3000(parentTask.task.manager),
                HceManager.access$2900(parentTask.task.manager)).reportSuccess(ErrorType.ACTIVACION_LIBRERIA);
    }
}
