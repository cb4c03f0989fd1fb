/*
 * Adapts Volley's error callback to the module's PushCallback, handing each VolleyError unchanged
 * to the listener's onResult, where NetworkResponseHandler turns it into a status code and
 * message.
 */
package es.lorlavan.movilidad.hcems.csm.cache;

import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorForwarder implements Response.ErrorListener {

	private VolleyRequester volleyRequester;
	private PushCallback mListener;
	
	ErrorForwarder(VolleyRequester volleyRequester, PushCallback listener) {
		this.volleyRequester = volleyRequester;
		this.mListener = listener;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		
		// The stored VolleyRequester is never read here, so nothing else happens on error.
		mListener.onResult(error);
		
	}

}
