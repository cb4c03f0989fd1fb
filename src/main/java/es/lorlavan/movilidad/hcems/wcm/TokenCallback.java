/*
 * Passes a token request's outcome to a PushListener: a success forwards the response's card to
 * onTokenize, and a failure reports error code 5021.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.TokenObtainListener;

public final class TokenCallback implements TokenObtainListener {
	private EntityStore repository;
	private PushListener listener;

	public TokenCallback(EntityStore repository, PushListener listener) {
		this.repository = repository;
		this.listener = listener;
	}

	@Override
	public final void onTokenObtained(RespObtenerToken respObtenerToken) {
		listener.onTokenize(respObtenerToken.getTarjeta());
	}

	@Override
	public final void onTokenObtainFailed() {
		listener.onError(5021);
	}
}
