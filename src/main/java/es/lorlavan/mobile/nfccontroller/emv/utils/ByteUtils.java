package es.lorlavan.mobile.nfccontroller.emv.utils;

public class ByteUtils {


	private static final String TAG = ByteUtils.class.getName();

	/**
	 * Array of hexadecimal characters.
	 */
	protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();
	
	/**  Constant for empty length. */
	public static final int EMPTY_LENGTH = 0;
	
	
	/**
	 * Converts a byte array to a hexadecimal string.
	 * 
	 * @param bytes
	 *            byte array object to be converted
	 * @return String
	 */
	public static String bytesToHex(byte[] bytes){
		
		// Null or empty input yields an empty string rather than an exception.
		if ((bytes == null) || (bytes.length == EMPTY_LENGTH)){
			return "";
		}
		
		char[] hexChars = new char[bytes.length * 2];
		
		for (int j = 0; j < bytes.length; j++) {
			
			// The mask undoes sign extension; without it a negative byte such as -1 would give an
			// index past 15. With it, -1 becomes 0xFF and the result is "FF".
			int v = bytes[j] & 0xFF;
			
			hexChars[j * 2] = hexArray[v >>> 4];
			
		    hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		
		}
		return new String(hexChars);
	}


	
	/**
	 * Converts a byte to a hexadecimal string.
	 * 
	 * @param myByte
	 *            byte to be converted
	 * 
	 * @return String
	 */
	public static String bytesToHex(byte myByte){
		
		byte[] bl = new byte[1];
		bl[0] = myByte;
		
		return bytesToHex(bl);
	}

	/**
	 * Checks if on byte the bit are activated.
	 * 
	 * @param b
	 *            byte to check.
	 * @param bit
	 *            bit to check in a byte [first-> 1 8 <-last]
	 * @return true if the bit is activated, false if not.
	 */
	public static boolean isBitSet(byte b, int bit) {
		
		if ((bit > 0) && (bit <= 8)){
			bit = bit - 1;
			
			// Bit 1 is the least significant bit. For example, b = 0x05 and bit = 3 gives (5 >> 2)
			// & 1 = 1. Any bit outside 1..8 returns false.
			if ((b >> bit & 0x1) == 1){
				return true;
			}
		}

		return false;
	}


	
	/**
	 * Toggles the bits of a byte given by a value shifted left by a number of positions.
	 * 
	 * @param data byte whose bits are toggled.
	 * 
	 * @param bit number of positions the value is shifted left.
	 * 
	 * @param value bits to toggle before shifting.
	 * 
	 * @return the resulting byte.
	 */
	public static byte setBit(byte data, int bit, int value) {

		// This is an XOR, so calling it twice with the same arguments restores the byte. The
		// result is cut to 8 bits.
		return (byte) (data ^ (byte) (value << bit));
	}

}
