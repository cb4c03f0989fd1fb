package es.lorlavan.movilidad.hcems.csm.cache;

import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;

import app.hce.Response;
import app.hce.RequestError;

final class ErrorForwarder implements Response.ErrorListener {

	private VolleyRequester volleyRequester;
	private PushCallback mListener;
	
	ErrorForwarder(VolleyRequester volleyRequester, PushCallback listener) {
		this.volleyRequester = volleyRequester;
		this.mListener = listener;
	}
	
	@Override
	public final void onErrorResponse(RequestError error) {
		
		mListener.onResult(error);
		
	}

}
