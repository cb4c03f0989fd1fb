/*
 * Receives the outcome of a Volley request and turns it into StreamCallback calls. A successful
 * NetworkResponse first has selected headers stored in this host's HostSession, then its body is
 * passed on as a byte stream. A VolleyError is mapped by its type to an HTTP-like code and a
 * message before onError is called. The constructor registers the HostSession for the URL's host
 * key, which cacheHeaders later depends on.
 */
package es.lorlavan.movilidad.hcems.csm.cache;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.StreamCallback;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.hce.CharCipher;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.NetworkResponse;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class NetworkResponseHandler implements PushCallback {

	/**
	 * Mixed by XOR into every char that decode produces, together with the two masks below. Only
	 * its low 16 bits survive the cast to char.
	 */
	private static long decodeSeed = 5381506150290958215L;

	private static char decodeCharMask;

	private static int decodeIntMask;

	private String tag = NetworkResponseHandler.class.getName();								// Tag de la clase.

	public int timeoutMs = ConstantsHCE.MILISECONDS * 20;										// Tiempo de espera de las peticiones.

	public String url = null;																	// Url a la que se solicitará la información.

	public String token = null;

	private StreamCallback listener = null;														// Callback que maneja la respuesta de la solicitud.
	
	public String path = null;
	
	private HostSession host = null; 
	
	public Context context = null;
	
	public NetworkResponseHandler(StreamCallback a_listener, String a_url, String a_path, String a_token, int a_timeoutMs, Context a_context) {
		listener = a_listener;
		url = a_url;
		path = a_path;
		token = a_token ;
		timeoutMs = a_timeoutMs;
		// Registering the session here is what lets cacheHeaders call HostSession.putHeaders for
		// the same key without a missing entry.
		host = HostSession.getInstance(HostSession.buildHostKey(url));
		context = a_context;
		
		
	}

	// Descifra una cadena ofuscada avanzando el estado del cifrador carácter a carácter.
	private static String decode(String seed, int offset, String data, char mask, String key) {
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] dataChars = data != null ? data.toCharArray() : null;
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		char[] state = keyChars.clone();
		char[] counter = seedChars.clone();
		// The mask changes only the first state char, so calls that share a key but use different
		// masks start from different states.
		state[0] = (char) (mask ^ state[0]);
		counter[2] += (char) offset;
		int length = dataChars.length;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			CharCipher.step(state, counter, i);
			// The state is advanced once per char before use, and the index (i + 3) % 4 picks
			// state[3], state[0], state[1], state[2] for i = 0..3 and then repeats, so state needs
			// at least four chars.
			result[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ decodeSeed ^ decodeIntMask ^ decodeCharMask);
		}
		return new String(result);
	}
	

	@Override
	public final void onEvent(NetworkResponse response) {

		ByteArrayInputStream _Is = null;

		try {

			// Headers are cached before the listener gets the body, so code run from onData
			// already sees the updated session headers.
			_Is = new ByteArrayInputStream(response.data);
			cacheHeaders(response.headers);
			listener.onData(_Is);

		} catch (IllegalStateException e) {
			// Code 200 is reported here because the transfer itself succeeded and the failure came
			// from local handling.
			listener.onError(200, e.getMessage());
		}
		
	}


	@Override
	public final void onResult(VolleyError error) {

		// 404 stays as the code for a plain NetworkError and for the final branch when
		// networkResponse is null.
		int errorCode = 404;
		String errorMessage = "";
		
		if (error instanceof AuthFailureError) {
			errorCode = 403;

			if (error != null && error.getCause() != null && error.getCause().toString() != null)
				errorMessage = error.getCause().toString();
			else
				errorMessage = decode("", 0, "", '\0', "").intern();

		} else if (error instanceof ServerError) {
			errorCode = 500;

			if (error == null || error.getCause() == null || error.getCause().toString() == null) {
				errorMessage = decode("", 784366611, "", '\0', "").intern();
			} else {
				errorMessage = error.getCause().toString();
			}
			

		} else if (error instanceof NoConnectionError) {
			// In Volley, NoConnectionError extends NetworkError, so this test must come before the
			// NetworkError one or it would be reported as 404.
			errorCode = 511;

			if (error != null && error.getCause() != null && error.getCause().toString() != null) {
				errorMessage = error.getCause().toString();
			} else
				errorMessage = decode("", 0, "", '\uae6b', "").intern();
			

		} else if (error instanceof NetworkError) {

			if (error != null && error.getCause() != null && error.getCause().toString() != null) {
				errorMessage = error.getCause().toString();
			} else {
				errorMessage = decode("", 0, "", '\0', "").intern();
			}

		} else if (error instanceof TimeoutError) {
			errorCode = 408;

			if (error == null || error.getCause() == null || error.getCause().toString() == null) {
				errorMessage = decode("", 0, "", '\0', "").intern();
			} else {
				errorMessage = error.getCause().toString();
			}

		} else {
			// If networkResponse is null, the first line throws before errorCode changes, so the
			// result is 404 with an empty message. If only the cause is null, the real status code
			// is kept and the message becomes empty.
			try {
				errorCode = error.networkResponse.statusCode;
				errorMessage = error.getCause().toString();
				
				if(errorMessage == null) {
					errorMessage = error.getMessage();
					
					if(errorMessage == null) {
						StackTraceElement[] element = error.getStackTrace();
					}
				}
				
			} catch (Throwable e) {
				errorMessage = "";
			}
		}
		
		listener.onError(errorCode, errorMessage);
		
	}
	
	/**
	 * Headers are stored only when a specific key is present and the map's text contains a given
	 * marker. The matching entry's value is copied under a new key into a fresh map, which then
	 * replaces whatever the session held before.
	 */
	private void cacheHeaders(Map<String, String> headers) {
		
		Map<String, String>_Headers = new HashMap<String, String>();
		
		if(headers != null && headers.containsKey(decode("", 0, "", '\0', "").intern())) {
			
			if(headers.toString().contains(decode("", 0, "", '\0', "").intern())) {
				
				for (Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<java.lang.String, java.lang.String> _Entry = (Map.Entry<java.lang.String, java.lang.String>) iterator
							.next();
					
					if(_Entry.getKey().contentEquals(decode("", 0, "", '\0', "").intern()))
						_Headers.put(decode("", 0, "", '\u70f8', "").intern(), _Entry.getValue());
					
				}

				HostSession.putHeaders(HostSession.buildHostKey(url), _Headers);
				
			}
			
		}
		
	}
	
}
