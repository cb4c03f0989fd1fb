/*
 * Runnable, posted by WipeCallback after a successful wipe, that calls eliminarDatosLibreriaOk
 * with a new RespEliminarDatosLibreria, then sends an ELIMINAR_DATOS_LIBRERIA success report built
 * from the delete task's context and the manager's user id, installation id and secret key.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class WipeOkTask implements Runnable{
	
	private WipeCallback owner;
	
	WipeOkTask(final WipeCallback owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.owner.callback.eliminarDatosLibreriaOk(new RespEliminarDatosLibreria());
		
		new ReportSender(this.owner.owner.dto.getContext(),
				owner.owner.manager.getIdUsuario(),
				owner.owner.manager.getInstallationId(),
				owner.owner.manager.getSecretKey()).
				reportSuccess(ErrorType.ELIMINAR_DATOS_LIBRERIA);
	}
	
}
