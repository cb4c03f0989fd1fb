/*
 * Posted by CardsTask when the manager has no session token at run time; reports failure with the
 * fixed status code 5011.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;

final class CardsKoTask implements Runnable {
		
		private CardsTask task;
		
		CardsKoTask(CardsTask is){
			super();
			task = is;
		}

		public final void run() {
			task.callback.obtenerTarjetasKo(new RespObtenerTarjetas(5011));
		}
	};
