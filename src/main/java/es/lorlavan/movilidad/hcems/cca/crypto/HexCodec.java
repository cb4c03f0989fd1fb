package es.lorlavan.movilidad.hcems.cca.crypto;

/**
 * HexCodec class with static methods for hex encoding/decoding
 */
public class HexCodec {

    static {
        HexCodec.class.getName();
    }

    /**
     * Converts binary array into corresponding hex string
     *
     * @param byteArray binary array
     * @return hex string
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            int sub2 = byteArray[i] >>> 4 & 0xf;
            for (int j = 0; j < 2; j++) {
                if (sub2 >= 0 && sub2 <= 9) {
                    stringBuffer.append((char) ('0' + sub2));
                } else {
                    stringBuffer.append((char) ('a' + (sub2 - 10)));
                }
                sub2 = byteArray[i] & 0xf;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Converts hex string to binary array
     *
     * @param hexString hex encoded string
     * @return binary array
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        if (len % 2 != 0) {
            return new byte[0];
        }
        byte[] result = new byte[len / 2];
        int i = 0;
        while (i < len) {
            int upper = Character.digit(hexString.charAt(i), 16);
            i++;
            int lower = Character.digit(hexString.charAt(i), 16);
            result[i / 2] = (byte) ((upper << 4) + lower);
            i++;
        }
        return result;
    }
}
