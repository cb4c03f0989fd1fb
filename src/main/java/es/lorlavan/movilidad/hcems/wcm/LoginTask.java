/*
 * Background thread body started by WcmManager.login once its token and card checks pass. It
 * passes the user id, OTP, push token and context from LoginDto to WalletInitializer.initialize.
 * LoginCallback3 later routes the outcome back through this task's owner and login fields.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespLogin;

final class LoginTask implements Runnable {
	
		/** El gestor de negocio de la SDK. */
		final WcmManager owner;
	
		/** Datos de entrada */
		final LoginDto dto;
		
		/** Retorno */
		final InterfaceRespLogin login;

		LoginTask(WcmManager m, LoginDto s, InterfaceRespLogin r){
			super();
			owner = m;
			dto = s;
			login = r;
		}

		public final void run() {
			new WalletInitializer().
				initialize(dto.getIdUsuario(), 
						dto.getOtp(), dto.getPushToken(), dto.getContext(), new LoginCallback3(this));
		}

	};
