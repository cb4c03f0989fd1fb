/*
 * Runnable that passes the removed card's TarjetaDto to the push listener's onRemoveCard, then
 * sends a GESTIONAR_MENSAJE_PUSH success report using the push context and the manager's user id,
 * installation id and secret key.
 */
package es.lorlavan.movilidad.hcems.uil;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;

final class RemoveCardNotifyTask implements Runnable {
	
	private CardPushListener owner;
	private TarjetaDto card;
	
	RemoveCardNotifyTask(CardPushListener owner, TarjetaDto card){
		this.owner = owner;
		this.card = card;
	}

	@Override
	public final void run(){
		this.owner.owner.listener.onRemoveCard(this.card);
		
		//enviar informe 
		new ReportSender(owner.owner.pushDto.getContext(), owner.owner.hceManager.getIdUsuario(), owner.owner.hceManager.getInstallationId(), owner.owner.hceManager.getSecretKey()).
		reportSuccess(ErrorType.GESTIONAR_MENSAJE_PUSH);
	}

}
