/*
 * Runs on the main thread when the token operation fails. It reports the StorageFault's status
 * code to obtenerTokenKo, reaching the caller's response interface through the callback's
 * TokenTask.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;

final class TokenErrorTask implements Runnable {
		
		/** Callback de origen. */
		private TokenCallback4 listener;
		
		/** Result obtenido. */
		private StorageFault result;

		
		TokenErrorTask(TokenCallback4 dtm, StorageFault s){
			super();
			listener = dtm;
			result = s;
		}

		public final void run() {
			listener.task.callback.obtenerTokenKo(new RespObtenerToken(result.statusCode));
		}
	};
