/*
 * Contract for handlers that map each received APDU to response bytes and react to deactivation.
 */
package es.lorlavan.mobile.nfccontroller.interfaces;

import android.content.Context;
import android.os.Bundle;

public interface ApduProccesor {

	public static final String GET_INSTANCE_METHOD = "getInstance";
	
	byte[] apduProcessing(byte[] apduMesage, Bundle extras, Context context);
	
	void onDeactivate(Context context);
}
