/*
 * Appends the success status word to a hex-encoded response string; a null input is returned as
 * null rather than being concatenated.
 */
package es.lorlavan.mobile.nfccontroller.emv.utils;

public class TlvUtils {

	private static final String TAG = TlvUtils.class.getName();

	/** Constant for successful apdu respond. */
	public static final String SUCCESSFUL_APDU_RESPOND = "9000";

	
	public static String addSuccesfulCodeToHexTlv(String hexTlvToSend){
		
		if(hexTlvToSend != null) {
			// For example, "6F00" becomes "6F009000".
			return hexTlvToSend +  TlvUtils.SUCCESSFUL_APDU_RESPOND;
		} else {
			
			return null;
			
		}
	}
}
