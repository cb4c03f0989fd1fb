package es.lorlavan.movilidad.hcems.csm.cache;

import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;

import app.hce.NetworkResponse;
import app.hce.Response;

final class ResponseForwarder implements Response.SuccessListener {
	private VolleyRequester volleyRequester;
	private PushCallback mListener;
	ResponseForwarder(VolleyRequester volleyRequester, PushCallback listener) {
		this.volleyRequester = volleyRequester;
		this.mListener = listener;
	}

	@Override
	public final void onResponse(Object response) {

		NetworkResponse networkResponse = (NetworkResponse) response;
		mListener.onEvent(networkResponse);

	}

}
