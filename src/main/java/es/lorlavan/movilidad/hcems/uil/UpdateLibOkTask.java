/*
 * Runnable, posted to the main handler by UpdateLibCallback, that tells the update listener the
 * library update succeeded, then sends an ACTUALIZAR_LIBRERIA success report using the task's
 * context and the manager's user id, installation id and secret key.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActualizarLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class UpdateLibOkTask implements Runnable {

	private UpdateLibCallback owner;
	
	UpdateLibOkTask(final UpdateLibCallback owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		this.owner.owner.listener.actualizarLibreriaOk(new RespActualizarLibreria());
		new ReportSender(this.owner.owner.dto.getContext(), this.owner.owner.hceManager.getIdUsuario(), this.owner.owner.hceManager.getInstallationId(), this.owner.owner.hceManager.getSecretKey()).
			reportSuccess(ErrorType.ACTUALIZAR_LIBRERIA);
			
	}

}
