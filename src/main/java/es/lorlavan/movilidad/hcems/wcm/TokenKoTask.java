/*
 * Posted by TokenTask when no session token exists at run time; reports failure with the fixed
 * status code 5011.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;

	final class TokenKoTask implements Runnable {
		
		private TokenTask task;
		
		TokenKoTask(TokenTask t){
			super();
			task = t;
		}

		public final void run() {
			task.callback.obtenerTokenKo(new RespObtenerToken(5011));
		}
	};
