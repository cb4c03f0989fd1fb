package es.lorlavan.movilidad.hcems.ccav2.util;

import app.hce.BlockCipher;

public class ByteCodec {

    private static int flowMarker = 1;

    private static int[] cipherKey;

    private static char[] hexDigits;

    private static int flowCounter;

    static {
        initCipherKey();
        ByteCodec.class.getName();
        hexDigits = decrypt(new int[]{},
                16).intern().toCharArray();
        int state = flowMarker + 93;
        flowCounter = state % 128;
    }

    public static String toHex(byte[] bytes) {
        int state = flowMarker + 51;
        flowCounter = state % 128;
        char[] chars;
        int i;
        if (state % 2 != 0) {
            chars = new char[bytes.length / 0];
            i = 1;
        } else {
            chars = new char[bytes.length << 1];
            i = 0;
        }
        int next = flowCounter + 109;
        flowMarker = next % 128;
        while (i < bytes.length) {
            int step = flowMarker + 15;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int value = bytes[i] & 0x4fc7;
                int position = i / 0;
                chars[position] = hexDigits[value + 2];
                chars[i << 1 << 1] = hexDigits[value | 0x4a];
                i += 32;
                continue;
            }
            int value = bytes[i] & 0xff;
            int position = i << 1;
            chars[position] = hexDigits[value >>> 4];
            chars[position + 1] = hexDigits[value & 0xf];
            i++;
        }
        return new String(chars);
    }

    public static boolean testBit(byte b, int bit) {
        if (bit <= 0 || bit > 8) {
            return false;
        }
        if ((b >> bit - 1 & 1) == 1) {
            int state = flowCounter + 85;
            flowMarker = state % 128;
            int next = flowMarker + 115;
            flowCounter = next % 128;
            return true;
        }
        return false;
    }

    public static byte setBit(byte b, int bit, int value) {
        int state = flowMarker + 27;
        flowCounter = state % 128;
        boolean set = state % 2 == 0 ? value == 1 : value == 0;
        if (set) {
            byte result = (byte) (b | 1 << bit);
            int next = flowCounter + 69;
            flowMarker = next % 128;
            return result;
        }
        return (byte) (b & ~(1 << bit));
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    // Decodes packed char pairs with the block cipher
    private static String decrypt(int[] data, int length) {
        int state = flowCounter + 99;
        flowMarker = state % 128;
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = (int[]) cipherKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            int step = flowCounter + 107;
            flowMarker = step % 128;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.process(block, key);
            int position = i << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }
        String str = new String(result, 0, length);
        int next = flowMarker + 41;
        flowCounter = next % 128;
        return str;
    }
}
