/*
 * Runs on the main thread after a card-listing failure and reports it to the response interface
 * kept by CardsTask. Only the fault's status code is passed on, wrapped in RespObtenerTarjetas.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;

final class CardsErrorTask implements Runnable {
		
		/** Callback de origen. */
		private CardsCallback listener;
		
		/** Result obtenido. */
		private NetworkFault result;
		
		CardsErrorTask(CardsCallback c, NetworkFault s){
			super();
			listener = c;
			result = s;
		}

		public final void run() {
			listener.task.callback.obtenerTarjetasKo(new RespObtenerTarjetas(result.statusCode));
		}
	};
