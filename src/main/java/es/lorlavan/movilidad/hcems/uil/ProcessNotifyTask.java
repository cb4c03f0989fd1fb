/*
 * Runnable that calls onProcess on the push listener reached through its CardPushListener owner,
 * then sends a GESTIONAR_MENSAJE_PUSH success report; the listener is notified before the report
 * is built.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class ProcessNotifyTask implements Runnable {

	private CardPushListener owner;
	
	ProcessNotifyTask(CardPushListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void run(){
		this.owner.owner.listener.onProcess();
		
		//enviar informe 
		new ReportSender(owner.owner.pushDto.getContext(), owner.owner.hceManager.getIdUsuario(), owner.owner.hceManager.getInstallationId(), owner.owner.hceManager.getSecretKey()).
		reportSuccess(ErrorType.GESTIONAR_MENSAJE_PUSH);
	}

}
