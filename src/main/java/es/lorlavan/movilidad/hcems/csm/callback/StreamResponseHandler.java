/*
 * Links a streaming device response to an AccountCallback. onData wraps the raw InputStream in a
 * LibStream without reading it and passes it to onResult. onError forwards the error code, with a
 * decoded default text when none is given. As in the other handlers, the constructor builds the
 * URL from the context's base URL and a path that the field initializers decode.
 */
package es.lorlavan.movilidad.hcems.csm.callback;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.LibStream;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.AccountCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.StreamCallback;

import java.io.InputStream;

public class StreamResponseHandler implements StreamCallback {

    /**
     * Added to baseCode to give the first character of every string that getString builds.
     */
    private static int seedA = 1519661327;
    private static int keyOffset = 61;
    /**
     * Added to start to turn it into a table index, so for path the start 922680338 becomes index
     * 0.
     */
    private static int keyBase = -922680338;
	private static short[] shortTable;
	private static byte[] byteTable = {};

    private String className = StreamResponseHandler.class.getName();
    public int timeout = ConstantsHCE.MILISECONDS * 30;
    
    private String path = getString(-1519661280, (byte) 95, 922680338, (short) 81, -41).intern();
    public String method = getString(-1519661227, (byte) 127, 922680357, (short) 42, -50).intern();
    private AccountCallback callback = null;
    
    public String url = null;    
    public String requestId = null;
    public Context context = null;

    public StreamResponseHandler(String requestId, Context context, AccountCallback callback) {

    	String URL_base = ConstantsHCE.getUrlBase(context);
		this.url = URL_base + path;
		this.requestId = requestId;
		this.callback = callback;
		this.context = context;
		
    }

    /**
     * Decodes an obfuscated string constant; each character is derived from the previous one.
     */
    private static String getString(int baseCode, byte mask, int start, short delta, int lengthOffset) {
    	
    	StringBuilder sb = new StringBuilder();
		// For path, -41 + 61 gives 20 characters, and for method, -50 + 61 gives 11.
		int length = lengthOffset + keyOffset;
		// a length of -1 means the real length is stored in the table
		boolean lengthInTable = (length == -1);
		// A lengthOffset of -62 gives -1, so the length comes from the table entry at
		// start+keyBase, and endPos then moves up one so that this entry is not read as a
		// character.
		if (lengthInTable) {
			length = byteTable == null ? (short) (shortTable[keyBase + start] + keyOffset) : (byte) (byteTable[keyBase + start] + keyOffset);
		}
		// A length of zero or less returns an empty string.
		if (length > 0) {
			// The table is read backwards from endPos, one entry for each character after the
			// first. For path, endPos is 0 + 20 - 2 = 18, so entries 18 down to 0 supply 19
			// characters.
			int endPos = start + length - 2 + keyBase + (lengthInTable ? 1 : 0);
			char current = (char) (baseCode + seedA);
			sb.append(current);
			int counter = 1;
			while (counter < length) {
				short value = byteTable == null ? (short) (shortTable[endPos] + delta) : (byte) (byteTable[endPos] + delta);
				--endPos;
				// Each character is the previous one plus (entry + delta) ^ mask, cut to 16 bits
				// by the char compound assignment, so an error in one step carries into every
				// later character.
				current += value ^ mask;
				sb.append(current);
				counter++;
			}
		}
		return sb.toString();
	}	

	@Override
	public final void onError(int errorCode, String text) {

		AccountCallback callback = this.callback;
		if (text == null) {
			text = getString(-1519661258, (byte) 59, 922680382, (short) -88, -52).intern();
		}
		callback.onError(errorCode, text);

	}

	@Override
	public final void onData(InputStream inputStream) {
		
    	//Create streaming data
		LibStream response = new LibStream(inputStream);
		callback.onResult(response);
        
    }

}
