/*
 * Turns a device's signed response to a list request into ListCallback notifications. The
 * constructor joins the context's base URL with a path that the field initializers decode before
 * the constructor body runs. onResult passes the envelope's message through Gson into a
 * DataMessage and sorts it by status code: a zero status hands the signed message to the
 * callback's onResult, codes 4, 5 and 6 call onReady, and any other code or exception calls
 * onDone. onStart calls onReady, and onError calls onDone whether or not text is given.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedDataMessage;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.csm.payload.message.DataMessage;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.ListCallback;

import com.google.gson.Gson;

public class SignedResponseHandler implements DeviceCallback {

    /**
     * Together with useChars, this picks the branch in decode: while it is true, decode reads the
     * byte form of its last argument and ignores the other inputs.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decode reads, to give the output character.
     */
    private static int shift = 285;
    private static char[] table = {};
    private static boolean useChars = true;

    private String className = SignedResponseHandler.class.getName();    
    public int timeout = ConstantsHCE.MILISECONDS * 30;
    
    /**
     * Field initializers run before the constructor body, so path is already set when the
     * constructor appends it to the base URL.
     */
    private String path = decode(null, null, 127, "").intern();
    public String method = decode(null, null, 127, "").intern();
    private ListCallback callback = null;
    
    public String url = null;    
    public String requestId = null;
    public Context context = null;

    public SignedResponseHandler(String requestId, Context context, ListCallback callback) {

    	String URL_base = ConstantsHCE.getUrlBase(context);
		this.url = URL_base + path;
		this.requestId = requestId;
		this.callback = callback;
		this.context = context;
		
    }

    /**
     * Decodes an obfuscated string constant from the lookup table.
     */
    private static String decode(String encodedChars, int[] indices, int offset, String encodedBytes) {
    	// The output is the input reversed and mapped. Character i comes from input element l-1-i,
    	// used as a table index after offset is added (byte input) or subtracted (char or index
    	// input), and shift is then taken off the entry. For a two-element input, dec[0] is built
    	// from the last element.
    	try {
    		byte[] byteArray = null;
    		if (encodedBytes != null) {
    			byteArray = encodedBytes.getBytes("");
    		}
    		char[] charArray = null;
    		if (encodedChars != null) {
    			charArray = encodedChars.toCharArray();
    		}

    		if (!useBytes) {
    			if (!useChars) {
    				int l = indices.length;
    				char[] dec = new char[l];
    				for (int index = 0; index < l; index++) {
    					dec[index] = (char) (table[indices[l - 1 - index] - offset] - shift);
    				}
    				return new String(dec);
    			}
    			int l = charArray.length;
    			char[] dec = new char[l];
    			for (int index = 0; index < l; index++) {
    				dec[index] = (char) (table[charArray[l - 1 - index] - offset] - shift);
    			}
    			return new String(dec);
    		}

    		int l = byteArray.length;
    		char[] dec = new char[l];
    		for (int index = 0; index < l; index++) {
    			dec[index] = (char) (table[byteArray[l - 1 - index] + offset] - shift);
    		}
    		return new String(dec);
    	}
		catch (Throwable e) {
    		// Any Throwable, checked ones included, leaves through rethrow unchanged and
    		// unwrapped.
    		throw rethrow(e);
    	}
    }

	@Override
	public final void onStart() {
    	callback.onReady();
    }

	@Override
	public final void onResult(SignedEnvelope s) {
		
    	SignedDataMessage RS = new SignedDataMessage();
        Gson jsonObject = new Gson();
		
    	try {
			
			RS.setFirma(s.getFirma());
			// The serialize-then-parse round trip turns whatever object getMensaje returns into a
			// DataMessage with the same JSON fields.
			RS.setMensaje(jsonObject.fromJson(jsonObject.toJson(s.getMensaje()), DataMessage.class));
		
	    	// Each non-zero status returns from here, so only a zero status reaches the callback's
	    	// onResult below.
	    	if (RS.getMensaje().getStatus_code() != 0) {
	    		if (RS.getMensaje().getStatus_code() != 6 && RS.getMensaje().getStatus_code() != 4 && RS.getMensaje().getStatus_code() != 5) {
	    			RS.getMensaje().getStatus_code();
	    			RS.getMensaje().getStatus_msg();
	    			callback.onDone();
	    		} else {
	    			callback.onReady();
	    		}
	    		return;
	    	}
    	} 
    	catch (Exception e) 
    	{
    		decode(null, null, 127, "").intern();
			// Parse failures end up here, and so does a null message, which throws when
			// getStatus_code is called on it.
			callback.onDone();
			return;
    	}

    	// This is a separate try, so an exception thrown inside the callback's own onResult still
    	// ends in onDone.
    	try {
    		callback.onResult(RS);
    	}
    	catch (Exception e)
    	{
    		decode(null, null, 127, "").intern();
    		callback.onDone();
    	}
		
	}

	@Override
	public final void onError(int errorCode, String text) {
		
		ListCallback callback = this.callback;
		if (text != null) {
			callback.onDone();
			return;
		}

		decode(null, null, 127, "").intern();
		callback.onDone();

	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
    
};
