/*
 * Runs on the main thread after the card update succeeds. It wraps the CardSlot's card in
 * RespObtenerToken and gives it to the caller's obtenerTokenOk.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;

final class TokenOkTask implements Runnable {
		
		private TokenCallback4 listener;
		private CardSlot result;
	
	TokenOkTask(TokenCallback4 tc, CardSlot s1){
		super();
		listener = tc;
		result = s1;
	}

	public final void run() {
		listener.task.callback.obtenerTokenOk(new RespObtenerToken(result.card));
	}
};
