/*
 * Runs on the main thread after a successful card listing. It wraps the holder's cards list in a
 * RespObtenerTarjetas and hands it to obtenerTarjetasOk on the caller's response interface.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;

	final class CardsOkTask implements Runnable {
		
		/** Callback de origen. */
		private CardsCallback listener;
		
		/** Result obtenido. */
		private CardListHolder result;

		CardsOkTask(CardsCallback is, CardListHolder s){
			super();
			listener = is;
			result = s;
		}

		public final void run() {
			listener.task.callback.obtenerTarjetasOk(new RespObtenerTarjetas(result.cards));
		}
	};
