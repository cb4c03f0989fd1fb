package es.lorlavan.mobile.nfccontroller.emv.utils;

import java.util.HashMap;

public class HexUtils {

	private static final String TAG = HexUtils.class.getName();
	private static HashMap<String, String> oddParityHexTable = null;

	/**
	 * Reads the decimal digits of the parameter as a hexadecimal number and
	 * returns its decimal value, with a 0 prefix when its length is odd.
	 * 
	 * @param num
	 *            the number convert.
	 * 
	 * @return String
	 */
	public static String intToHex(int num) {

		// The digits are read as hex but returned as decimal. For example, 255 is read as 0x255 =
		// 597, which is returned as "0597".
		Integer bi = Integer.valueOf(String.valueOf(num), 16);

		return completeHexWithZeroForPairLength(bi.toString());
	}

	/**
	 * Converts a byte array in an hexadecimal String
	 * 
	 * @param array
	 *            array to convert
	 * 
	 * @return Hexadecimal string
	 */
	public static String byteArrayToHexString(byte[] array) {

		StringBuffer retorno = new StringBuffer();
		int aux1 = 0;
		char char1 = 0;
		int j = 0;

		// A null array throws; an empty array gives "".
		for (int i = 0; i < array.length; i++) {
			// The byte is widened with sign extension before the shift, so the 0x0F mask is needed
			// to keep the high nibble in 0..15. For example, 0xAB gives 0xA.
			aux1 = (array[i] >>> 4) & 0x0F;
			// high nibble first, then low nibble
			while (j < 2) {
				if (aux1 >= 0 && aux1 <= 9) {
					// 48 is '0', so 0..9 map to '0'..'9'.
					aux1 = (int) aux1 + 48;
					char1 = (char) aux1;
					retorno.append(char1);
				} else {
					// 10..15 map to 'a'..'f', so the output is lowercase, unlike
					// ByteUtils.bytesToHex.
					aux1 = (int) aux1 - 10;
					aux1 = (int) aux1 + 97;
					char1 = (char) aux1;
					retorno.append(char1);
				}
				aux1 = array[i] & 0x0F;
				j++;
			}
			// Reset so the next byte again emits two characters.
			j = 0;
		}
		return retorno.toString();
	}

	/**
	 * Converts a hexadecimal String on a byte array
	 * 
	 * @param hex
	 *            String to convert
	 * 
	 * @return a byte array
	 */
	public static byte[] hexToByteArray(String hex) {

		int len = hex.length();

		// Input of odd length gives an empty array, not an error.
		if (len % 2 == 0) {

			byte[] data = new byte[len / 2];

			for (int i = 0; i < len; i += 2) {

				// Two characters form one byte. For example, "1F" gives 0x1F.
				data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character
						.digit(hex.charAt(i + 1), 16));
			}

			return data;

		} else {

			return new byte[0];
		}
	}

	/**
	 * Converts an hexadecimal number in long number.
	 * 
	 * @param hx
	 *            String hexadecimal containing the number.
	 * 
	 * @return the equivalent long number, or null if it cannot be parsed.
	 */
	public static Long hexToLong(String hx) {

		Long ret = null;

		try {
			// Null, non-hex text and values that do not fit a signed long all throw here, so null
			// is returned.
			ret = Long.parseLong(hx, 16);
		} catch (NumberFormatException e) {

		}

		return ret;
	}

	/**
	 * Adds 0 to the left side when the size of the string is odd.
	 * 
	 * @param hex
	 *            the string to check.
	 * 
	 * @return the string with an even length.
	 */
	public static String completeHexWithZeroForPairLength(String hex) {

		// For example, "ABC" becomes "0ABC".
		return (hex.length() % 2 == 0) ? hex : "0".concat(hex);
	}

	/**
	 * Appends the zeros needed to the left of the hexadecimal string to be able
	 * to reach the length.
	 * 
	 * @param hex
	 *            hexadecimal string to be completed.
	 * @param length
	 *            the final size of the string.
	 * 
	 * @return hexadecimal string according to the parameters.
	 */
	public static String completeHexWithZeroForLength(String hex, int length) {

		// Strings already at or above the length are returned unchanged, never truncated.
		while (hex.length() < length) {
			hex = "0".concat(hex);
		}

		return hex;
	}

	/**
	 * Gets a fragment of a hexadecimal string according to the specified
	 * parameters
	 * 
	 * @param receivedData
	 *            hexadecimal data.
	 * @param index
	 *            block index.
	 * @param blockLength
	 *            block length, in number of bytes (a byte, 2 characters).
	 * 
	 * @return the specified part of the hexadecimal string or null if it
	 *         doesn't exist.
	 */
	public static String getHexBlockByNumber(String receivedData, int index,
			int blockLength) {

		String block = null;

		// For example, index 2 with blockLength 4 selects characters 16 to 24, which is the third
		// 4-byte block.
		int begin = index * blockLength * Constants.CHARACTERS_FOR_BYTE;
		int end = (index + 1) * blockLength * Constants.CHARACTERS_FOR_BYTE;

		try {
			// A block that runs past the end of the data makes the method return null.
			block = receivedData.substring(begin, end);
		} catch (IndexOutOfBoundsException e) {
			StringBuilder gettingData = new StringBuilder("IndexOutOfBoundsException: ").append(receivedData).append(" INDEX: ").append(index);
		}

		return block;
	}

	/**
	 * Gets String in Odd Parity
	 * 
	 * @param input
	 *            hexadecimal byte to convert
	 * 
	 * @return String in Odd Parity
	 * 
	 */
	public static String getOddParity(String input) {

		String output = null;

		if (input != null) {

			// Keys are uppercase two-character hex, so lowercase input is never found and comes
			// back unchanged.
			output = HexUtils.getOddparityhextable().get(input);

			// Bytes missing from the table already have odd parity, so they are returned as given.
			if (output == null) {
				output = input;
			}

		}
		return output;
	}
	/**
	 * Gets Odd Parity Hex Table
	 * 
	 * @return table of odd parity hex
	 * 
	 */
	public static HashMap<String, String> getOddparityhextable() {

		// The table is built on first use and then shared. The map returned is the live table, so
		// changes made by callers affect later lookups.
		if (oddParityHexTable == null) {
			oddParityHexTable = new HashMap<String, String>();

			// Each key is a byte with an even number of set bits, mapped to the same byte with its
			// lowest bit flipped. For example, "03" has two bits set and maps to "02", which has
			// one.
			oddParityHexTable.put("00", "01");
			oddParityHexTable.put("03", "02");
			oddParityHexTable.put("05", "04");
			oddParityHexTable.put("06", "07");
			oddParityHexTable.put("09", "08");
			oddParityHexTable.put("0A", "0B");
			oddParityHexTable.put("0C", "0D");
			oddParityHexTable.put("0F", "0E");

			oddParityHexTable.put("11", "10");
			oddParityHexTable.put("12", "13");
			oddParityHexTable.put("14", "15");
			oddParityHexTable.put("17", "16");
			oddParityHexTable.put("18", "19");
			oddParityHexTable.put("1B", "1A");
			oddParityHexTable.put("1D", "1C");
			oddParityHexTable.put("1E", "1F");

			oddParityHexTable.put("21", "20");
			oddParityHexTable.put("22", "23");
			oddParityHexTable.put("24", "25");
			oddParityHexTable.put("27", "26");
			oddParityHexTable.put("28", "29");
			oddParityHexTable.put("2B", "2A");
			oddParityHexTable.put("2D", "2C");
			oddParityHexTable.put("2E", "2F");

			oddParityHexTable.put("30", "31");
			oddParityHexTable.put("33", "32");
			oddParityHexTable.put("35", "34");
			oddParityHexTable.put("36", "37");
			oddParityHexTable.put("39", "38");
			oddParityHexTable.put("3A", "3B");
			oddParityHexTable.put("3C", "3D");
			oddParityHexTable.put("3F", "3E");

			oddParityHexTable.put("41", "40");
			oddParityHexTable.put("42", "43");
			oddParityHexTable.put("44", "45");
			oddParityHexTable.put("47", "46");
			oddParityHexTable.put("48", "49");
			oddParityHexTable.put("4B", "4A");
			oddParityHexTable.put("4D", "4C");
			oddParityHexTable.put("4E", "4F");

			oddParityHexTable.put("50", "51");
			oddParityHexTable.put("53", "52");
			oddParityHexTable.put("55", "54");
			oddParityHexTable.put("56", "57");
			oddParityHexTable.put("59", "58");
			oddParityHexTable.put("5A", "5B");
			oddParityHexTable.put("5C", "5D");
			oddParityHexTable.put("5F", "5E");

			oddParityHexTable.put("60", "61");
			oddParityHexTable.put("63", "62");
			oddParityHexTable.put("65", "64");
			oddParityHexTable.put("66", "67");
			oddParityHexTable.put("69", "68");
			oddParityHexTable.put("6A", "6B");
			oddParityHexTable.put("6C", "6D");
			oddParityHexTable.put("6F", "6E");

			oddParityHexTable.put("71", "70");
			oddParityHexTable.put("72", "73");
			oddParityHexTable.put("74", "75");
			oddParityHexTable.put("77", "76");
			oddParityHexTable.put("78", "79");
			oddParityHexTable.put("7B", "7A");
			oddParityHexTable.put("7D", "7C");
			oddParityHexTable.put("7E", "7F");

			oddParityHexTable.put("81", "80");
			oddParityHexTable.put("82", "83");
			oddParityHexTable.put("84", "85");
			oddParityHexTable.put("87", "86");
			oddParityHexTable.put("88", "89");
			oddParityHexTable.put("8B", "8A");
			oddParityHexTable.put("8D", "8C");
			oddParityHexTable.put("8E", "8F");

			oddParityHexTable.put("90", "91");
			oddParityHexTable.put("93", "92");
			oddParityHexTable.put("95", "94");
			oddParityHexTable.put("96", "97");
			oddParityHexTable.put("99", "98");
			oddParityHexTable.put("9A", "9B");
			oddParityHexTable.put("9C", "9D");
			oddParityHexTable.put("9F", "9E");

			oddParityHexTable.put("A0", "A1");
			oddParityHexTable.put("A3", "A2");
			oddParityHexTable.put("A5", "A4");
			oddParityHexTable.put("A6", "A7");
			oddParityHexTable.put("A9", "A8");
			oddParityHexTable.put("AA", "AB");
			oddParityHexTable.put("AC", "AD");
			oddParityHexTable.put("AF", "AE");

			oddParityHexTable.put("B1", "B0");
			oddParityHexTable.put("B2", "B3");
			oddParityHexTable.put("B4", "B5");
			oddParityHexTable.put("B7", "B6");
			oddParityHexTable.put("B8", "B9");
			oddParityHexTable.put("BB", "BA");
			oddParityHexTable.put("BD", "BC");
			oddParityHexTable.put("BE", "BF");

			oddParityHexTable.put("C0", "C1");
			oddParityHexTable.put("C3", "C2");
			oddParityHexTable.put("C5", "C4");
			oddParityHexTable.put("C6", "C7");
			oddParityHexTable.put("C9", "C8");
			oddParityHexTable.put("CA", "CB");
			oddParityHexTable.put("CC", "CD");
			oddParityHexTable.put("CF", "CE");

			oddParityHexTable.put("D1", "D0");
			oddParityHexTable.put("D2", "D3");
			oddParityHexTable.put("D4", "D5");
			oddParityHexTable.put("D7", "D6");
			oddParityHexTable.put("D8", "D9");
			oddParityHexTable.put("DB", "DA");
			oddParityHexTable.put("DD", "DC");
			oddParityHexTable.put("DE", "DF");

			oddParityHexTable.put("E1", "E0");
			oddParityHexTable.put("E2", "E3");
			oddParityHexTable.put("E4", "E5");
			oddParityHexTable.put("E7", "E6");
			oddParityHexTable.put("E8", "E9");
			oddParityHexTable.put("EB", "EA");
			oddParityHexTable.put("ED", "EC");
			oddParityHexTable.put("EE", "EF");

			oddParityHexTable.put("F0", "F1");
			oddParityHexTable.put("F3", "F2");
			oddParityHexTable.put("F5", "F4");
			oddParityHexTable.put("F6", "F7");
			oddParityHexTable.put("F9", "F8");
			oddParityHexTable.put("FA", "FB");
			oddParityHexTable.put("FC", "FD");
			oddParityHexTable.put("FF", "FE");
		}
		return oddParityHexTable;
	}

}
