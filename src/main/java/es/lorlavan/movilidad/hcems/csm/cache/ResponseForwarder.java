/*
 * Adapts Volley's success callback to PushCallback by casting each response to NetworkResponse and
 * passing it to onEvent.
 */
package es.lorlavan.movilidad.hcems.csm.cache;

import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

final class ResponseForwarder implements Response.Listener {
	private VolleyRequester volleyRequester;
	private PushCallback mListener;
	ResponseForwarder(VolleyRequester volleyRequester, PushCallback listener) {
		this.volleyRequester = volleyRequester;
		this.mListener = listener;
	}

	@Override
	public final void onResponse(Object response) {

		// The listener is raw, so the cast depends on the request delivering NetworkResponse
		// objects. Any other type throws ClassCastException here.
		NetworkResponse networkResponse = (NetworkResponse) response;
		mListener.onEvent(networkResponse);

	}

}
