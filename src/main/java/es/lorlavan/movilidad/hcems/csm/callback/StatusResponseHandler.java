/*
 * Turns a device's signed response to a token card status request into NotificationCallback
 * notifications. The flow matches the other signed handlers: onResult passes the message through
 * Gson into a TokenCardResponse, sends a zero status to onResult and codes 4, 5 and 6 to onReady.
 * Any other status is passed to onError with its own code and message. Exceptions become onError
 * with code 20 and a decoded text, and onError fills in decoded default text when none is given.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardResponse;
import es.lorlavan.movilidad.hcems.csm.payload.message.TokenCardResponse;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.NotificationCallback;

import com.google.gson.Gson;

public class StatusResponseHandler implements DeviceCallback {

    private static char[] table = {};
    /**
     * Mixed into each decoded character as index times key, so the same table value decodes
     * differently at each position.
     */
    private static long key = -8695838429952166319L;

    private String className = StatusResponseHandler.class.getName();
    public int timeout = ConstantsHCE.MILISECONDS * 30;
    
    /**
     * path and method are next to each other in the table, at entries 0 to 10 and 11 to 21. The
     * error text that follows uses entries 22 to 57, and the default text uses 58 to 66.
     */
    private String path = decrypt('\0', 11, 0).intern();
    public String method = decrypt('\0', 11, 11).intern();
    private NotificationCallback callback = null;
    
    public String url = null;    
    public String requestId = null;
    public Context context = null;

    public StatusResponseHandler(String requestId, Context context, NotificationCallback callback) {

    	String URL_base = ConstantsHCE.getUrlBase(context);
		this.url = URL_base + path;
		this.requestId = requestId;
		this.callback = callback;
		this.context = context;
		
    }

    /**
     * Decodes an obfuscated string constant from the lookup table.
     */
    private static String decrypt(char mask, int length, int offset) {
		// Multiplication binds tighter than XOR, so each character is table[offset+index] ^
		// (index*key) ^ mask. The long result is cut to its low 16 bits by the int and char casts.
		// At index 0 the key term is zero, so the first character is just table[offset] ^ mask.
		char[] result = new char[length];
		int index = 0;
		while (index < length) {
			result[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
			index++;
		}
		return new String(result);
	}

    @Override
	public final void onStart() {
    	callback.onReady();
    }

    @Override
	public final void onResult(SignedEnvelope s) {

		SignedTokenCardResponse SPK = new SignedTokenCardResponse();
		Gson jsonObject = new Gson();
		
		try {
			
			SPK.setFirma(s.getFirma());
			SPK.setMensaje(jsonObject.fromJson(jsonObject.toJson(s.getMensaje()), TokenCardResponse.class));
			
	    	if (SPK.getMensaje().getStatus_code() != 0) {
				if (SPK.getMensaje().getStatus_code() != 6 && SPK.getMensaje().getStatus_code() != 4 && SPK.getMensaje().getStatus_code() != 5) {
					callback.onError(SPK.getMensaje().getStatus_code(), SPK.getMensaje().getStatus_msg());
		    	} else {
		    		callback.onReady();
		    	}
		    	return;
	    	}
    	} 
    	catch (Exception e) {
			// Code 20 is used both for failures to parse the message and for exceptions thrown by
			// the callback's onResult.
			callback.onError(20, decrypt('\0', 36, 22).intern());
			return;
    	}

		try {
			callback.onResult(SPK);
		}
		catch (Exception e) {
			callback.onError(20, decrypt('\0', 36, 22).intern());
		}
		
	}

    @Override
	public final void onError(int errorCode, String text) {
		
		NotificationCallback callback = this.callback;
		if (text == null) {
			text = decrypt('\ue37f', 9, 58).intern();
		}
		callback.onError(errorCode, text);
		
	}

}
