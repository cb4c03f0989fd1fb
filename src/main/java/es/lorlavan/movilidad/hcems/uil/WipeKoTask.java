/*
 * Runnable, posted by WipeCallback, that passes the fault's statusCode to eliminarDatosLibreriaKo
 * and then reports an ELIMINAR_DATOS_LIBRERIA failure with that status code and the fault's
 * exception.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespEliminarDatosLibreria;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class WipeKoTask implements Runnable {

	private WipeCallback owner;
	private DefaultFault response;
	
	WipeKoTask(final WipeCallback owner, final DefaultFault exception){
		this.owner = owner;
		this.response = exception;
	}

	@Override
	public final void run() {
		
		owner.owner.callback.eliminarDatosLibreriaKo(new RespEliminarDatosLibreria(this.response.statusCode));
		
		// The report reuses the fault rather than a fixed code, so the callback and the report
		// carry the same statusCode.
		new ReportSender(this.owner.owner.dto.getContext(),
				owner.owner.manager.getIdUsuario(),
				owner.owner.manager.getInstallationId(),
				owner.owner.manager.getSecretKey()).
				reportFailure(ErrorType.ELIMINAR_DATOS_LIBRERIA, response.statusCode, response.exception);
	}
	
}
