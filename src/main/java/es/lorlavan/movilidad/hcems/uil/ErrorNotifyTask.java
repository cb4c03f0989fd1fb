/*
 * Runnable that tells the push listener a push message failed with the given error code, then
 * reports that same code as a GESTIONAR_MENSAJE_PUSH failure with no exception attached.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ErrorNotifyTask implements Runnable {
	
	private CardPushListener owner;
	private int errorCode;
	
	ErrorNotifyTask(CardPushListener owner, int errorCode){
		this.owner = owner;
		this.errorCode = errorCode;
	}
	
	@Override
	public final void run(){
		// owner.owner exposes listener, pushDto and hceManager, the fields PushDeliveryTask
		// declares; the report takes its context from pushDto and its identity and key from
		// hceManager.
		this.owner.owner.listener.onError(this.errorCode);
		
		//enviar informe 
		new ReportSender(owner.owner.pushDto.getContext(), owner.owner.hceManager.getIdUsuario(), owner.owner.hceManager.getInstallationId(), owner.owner.hceManager.getSecretKey()).
			reportFailure(ErrorType.GESTIONAR_MENSAJE_PUSH, this.errorCode, null);
	}

}
