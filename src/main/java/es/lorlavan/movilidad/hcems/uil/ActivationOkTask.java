/*
 * Runnable that completes a successful library activation by calling activacionLibreriaOk on the
 * libreria reached through its ActivacionWcmCallback owner. It then sends an ACTIVACION_LIBRERIA
 * success report built from that chain's dto context and user id, and the manager's installation
 * id and secret key.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespActivacionLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ActivationOkTask implements Runnable {

	private ActivacionWcmCallback owner;
	
	ActivationOkTask(final ActivacionWcmCallback activacionWcmCallback){
		super();
		owner = activacionWcmCallback;
	}
	
	@Override
	public final void run() {
		//llamara la interfaz de respuesta
		this.owner.task.parent.libreria.activacionLibreriaOk(new RespActivacionLibreria());
		
		//enviar informe 
		new ReportSender(this.owner.task.parent.dto.getContext(), this.owner.task.parent.dto.getIdUsuario(), this.owner.task.parent.manager.getInstallationId(), this.owner.task.parent.manager.getSecretKey()).
			reportSuccess(ErrorType.ACTIVACION_LIBRERIA);
	}

}
