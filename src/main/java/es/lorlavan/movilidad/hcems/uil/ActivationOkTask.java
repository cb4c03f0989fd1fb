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
		this.owner.task.activation.listener.activacionLibreriaOk(new RespActivacionLibreria());
		
		//enviar informe 
		new ReportSender(this.owner.task.activation.dto.getContext(), this.owner.task.activation.dto.getIdUsuario(), this.owner.task.activation.manager.getInstallationId(), this.owner.task.activation.manager.getSecretKey()).
			reportSuccess(ErrorType.ACTIVACION_LIBRERIA);
	}

}
