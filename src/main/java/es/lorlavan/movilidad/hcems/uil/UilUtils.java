/*
 * Turns a numeric status code into a message string: getStatusMsg chooses a length and a starting
 * offset for each known code and builds the text with decode, which reads that many entries of the
 * shared table from that offset.
 */
package es.lorlavan.movilidad.hcems.uil;

public class UilUtils {

    /**
     * Return a message describing the input status code.
     */
    public static String getStatusMsg(int code) {
        String result;
        // Each case starts where the one before it ends: 0 covers entries 0 to 11 (length 12), so
        // 5000 starts at 12; 5000 has length 14, so 5001 starts at 26, and the chain goes on up to
        // the default case at 326 with length 24, ending at 350.
        switch (code) {
            case 0:
                result = decode(12, 0, '\ud8ef').intern();
                break;
            case 5000:
                result = decode(14, 12, '\u7369').intern();
                break;
            case 5001:
                result = decode(13, 26, '\0').intern();
                offsetA = (statusSlot + 5) % 128;
                break;
            case 5002:
                result = decode(30, 39, '\u3575').intern();
                break;
            case 5003:
                result = decode(21, 69, '\uae02').intern();
                offsetA = (statusSlot + 91) % 128;
                break;
            case 5004:
                result = decode(27, 90, '\0').intern();
                break;
            case 5005:
                result = decode(19, 117, '\0').intern();
                break;
            case 5006:
                result = decode(23, 136, '\u0cef').intern();
                break;
            case 5007:
                result = decode(28, 159, '\u3ecf').intern();
                break;
            case 5008:
                result = decode(37, 187, '\u376d').intern();
                break;
            case 5009:
                result = decode(34, 224, '\ude02').intern();
                break;
            case 5010:
                result = decode(12, 258, '\ub331').intern();
                break;
            case 5011:
                result = decode(24, 270, '\0').intern();
                break;
            case 5012:
                result = decode(19, 294, '\ud817').intern();
                break;
            case 5027:
                result = decode(13, 313, '\0').intern();
                break;
            // Any code without a case, including negative ones, gets the default message, so the
            // method always returns a non-null string.
            default:
                result = decode(24, 326, '\u1e13').intern();
        }
        return result;
    }

    private static int offsetA = 1;
    private static char[] table = {};
    private static long key = -2559908565113737958L;
    private static int statusSlot;

    // Decodes an obfuscated string stored in the table
    private static String decode(int length, int offset, char index) {
        char[] output = new char[length];
        int step = offsetA + 125;
        statusSlot = step % 128;
        int i = 0;
        while (i < length) {
            int branch = offsetA + 101;
            statusSlot = branch % 128;
            if (branch % 2 != 0) {
                output[i] = (char) (int) (table[offset << i] * (i / key) ^ index);
                i += 43;
                continue;
            }
            output[i] = (char) (int) (table[offset + i] ^ i * key ^ index);
            i++;
        }
        return new String(output);
    }
}
