/*
 * Body of the card-listing request. Without a session token on the owner, it posts CardsKoTask to
 * the main thread and stops. Otherwise it asks CardService to list the cards for that token, and
 * CardsCallback later carries the answer back to the main thread. The callback and the posted
 * tasks read this task's owner, dto and callback fields.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetasDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;

	final class CardsTask implements Runnable {

		/** El gestor de negocio de la SDK. */
		final WcmManager owner;

		/** Datos de entrada */
		final ObtenerTarjetasDto dto;
		
		/** Respuesta */
		final InterfaceRespObtenerTarjetas callback;
		
		CardsTask(WcmManager owner, ObtenerTarjetasDto dto, InterfaceRespObtenerTarjetas callback){
			super();
			this.owner = owner;
			this.dto = dto;
			this.callback = callback;
		}
		
		public final void run() {
			if(owner.token == null) {			
				if(owner.mainHandler == null) {
					owner.mainHandler = new Handler(dto.getContext().getMainLooper());
				}
				
				owner.mainHandler.post(new CardsKoTask(this));
			}
			else {
				new CardService();
				CardService.listCards(owner.token, dto.getContext(), new CardsCallback(this));
			}
		}
	};
