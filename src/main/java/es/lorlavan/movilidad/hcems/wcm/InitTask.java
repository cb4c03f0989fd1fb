package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;

final class InitTask implements Runnable {
	
		/** El gestor de negocio de la SDK. */
		final WcmManager owner;
	
		/** Datos de entrada */
		final InicializacionDto dto;
		
		/** Retorno */
		final InterfaceRespInicializacion callback;
		
		InitTask(WcmManager owner, InicializacionDto dto, InterfaceRespInicializacion inicializar){
			super();
			this.owner = owner;
			this.dto = dto;
			this.callback = inicializar;
		}

		public final void run() {
			// Lanza el proceso de inicializacion, el cual se ejecuta en un segundo plano
			CardSyncManager manager = new CardSyncManager();
			manager.refreshCard(dto.getIdUsuario(), dto.getContext(), new MainThreadCallback(this));
		}

	};
