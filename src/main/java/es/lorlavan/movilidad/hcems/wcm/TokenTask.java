/*
 * Background thread body started by WcmManager.getToken. If the session token is gone, it posts
 * TokenKoTask to the main thread. Otherwise it gives CardManager.deleteCardAndNotify the token
 * together with the card, mode, OTP and context from ObtenerTokenDto. TokenCallback4 then carries
 * the result back.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.os.Handler;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;

/**
	 * Tarea de Obtener token
	 * 
	 */
	final class TokenTask implements Runnable {
		
		/** El gestor de negocio de la SDK. */
		final WcmManager owner;
		
		/** Datos de entrada */
		final ObtenerTokenDto dto;
		
		/** Retorno */
		final InterfaceRespObtenerToken callback;

		TokenTask(WcmManager m, ObtenerTokenDto s, InterfaceRespObtenerToken r){
			super();
			owner = m;
			dto = s;
			callback = r;
		}
		
		public final void run() {
			// The manager checked the token before starting this thread, but the field is not
			// final, so it is read again here.
			if(owner.token == null) {
				Context c = dto.getContext();
				if(owner.mainHandler == null) {
					owner.mainHandler = new Handler(c.getMainLooper());
				}
				
				owner.mainHandler.post(new TokenKoTask(this));
				
			}
			else {
					CardManager cm = new CardManager();
					cm.deleteCardAndNotify(owner.token, dto.getTarjeta(), 
							dto.getModo(), dto.getOtp(), dto.getContext(), new TokenCallback4(this));
			}
		};
	};
