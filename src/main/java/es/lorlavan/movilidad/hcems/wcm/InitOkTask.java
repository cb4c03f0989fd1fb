/*
 * Final step of a successful initialization. It builds RespInicializacion from the TextFlag's text
 * and enabled flag, then notifies the caller.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.TextFlag;

final class InitOkTask implements Runnable {
		
		private MainThreadCallback listener;
		private TextFlag result;
	
	InitOkTask(MainThreadCallback isr, TextFlag result){
		super();
		listener = isr;
		this.result = result;
	}

	public final void run() {
		RespInicializacion resp = new RespInicializacion(result.text, result.enabled);
		// Kept on the manager so getCachedId can return it when the stored lookup throws.
		listener.owner.owner.storedId = result.text;
		listener.owner.callback.inicializacionOk(resp);
	}
};
