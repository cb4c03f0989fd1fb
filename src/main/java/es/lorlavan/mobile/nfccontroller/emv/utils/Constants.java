package es.lorlavan.mobile.nfccontroller.emv.utils;

/**
 * Class with basic constants.
 * 
 */
public class Constants {
	
	/**
	 * Two hex characters per byte, used to turn byte counts into string offsets.
	 */
	public static int CHARACTERS_FOR_BYTE = 2;
}
