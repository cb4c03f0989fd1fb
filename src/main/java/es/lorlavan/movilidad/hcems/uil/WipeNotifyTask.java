/*
 * Runnable that calls onWipe on the push listener reached through its CardPushListener owner, then
 * records the push message as a GESTIONAR_MENSAJE_PUSH success.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class WipeNotifyTask implements Runnable {
	
	private CardPushListener owner;
	
	WipeNotifyTask(CardPushListener owner){
		this.owner = owner;
	}

	@Override
	public final void run(){
		this.owner.owner.listener.onWipe();
		//enviar informe 
		new ReportSender(owner.owner.pushDto.getContext(), owner.owner.hceManager.getIdUsuario(), owner.owner.hceManager.getInstallationId(), owner.owner.hceManager.getSecretKey()).
		reportSuccess(ErrorType.GESTIONAR_MENSAJE_PUSH);
	}

}
