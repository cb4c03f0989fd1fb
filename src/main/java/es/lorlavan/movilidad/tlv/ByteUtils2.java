/*
 * Static conversions between hex text, byte arrays, unsigned bytes and longs, all big-endian.
 * fromHex and toHex turn hex pairs into bytes and back. toBytes and toLong undo each other for
 * non-negative values. concat joins buffers and treats null as empty. Tlv uses toUnsigned to read
 * tag and length bytes, concat to build encodings and toHex to dump values.
 */
package es.lorlavan.movilidad.tlv;

import app.hce.BlockCipher;

/**
 * Clase de utilidades para conversiones de bytes, arrays de bytes, hexadecimal...
 *
 */
public final class ByteUtils2 {
    // Estado de las ramas opacas
    private static int cursor = 1;
    private static int counter = 0;
    private static int[] indexes = {};
    /**
     * Each pair of hex characters becomes one byte, high nibble first: "0A1F" gives {0x0A, 0x1F}.
     * An odd-length string makes charAt(i + 1) throw StringIndexOutOfBoundsException at the last
     * character.
     */
    public static byte[] fromHex(String hex) {

        cursor = (counter + 69) % 128;

        int len = hex.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; (i >= len ? 0 : 1 ) != 0; i += 2){

            cursor = (counter + 125) % 128;

            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));

            counter = (cursor + 27) % 128;
        }

        return data;
    }

    public static String toHex(byte[] raw) {

        cursor = (counter + 25) % 128;

        if (raw == null) {
            cursor = (counter + 107) % 128;
            return null;
        }

        StringBuilder hex = new StringBuilder(2 * raw.length);

        for (byte b : raw) {

            counter = (cursor + 59) % 128;

            // Each byte gives two characters, the high nibble (b & 0xF0) >> 4 and then the low
            // nibble b & 0x0F, each used as an index into the 16-character string built by
            // decodeChars.
            hex.append(decodeChars(new int[]{}, 16).intern().charAt((b & 0xF0) >> 4)).append(decodeChars(new int[]{}, 16).intern().charAt(b & 0x0F));
        }

        String res = hex.toString();


        cursor = (counter + 37) % 128;
        if (cursor % 2 != 0) {
            return res;
        }
        // Rama opaca: provoca una NullPointerException
        ((ByteUtils2) null).superHashCode();
        return res;

    }


    /**
     * Splits each int of key into its high and low 16 bits, so each pair of ints gives four chars.
     * Each group of four is run through BlockCipher.decodeBlock with a copy of indexes, and the
     * first length chars are returned.
     */
    private static String decodeChars(int[] key, int length) {

        counter = (cursor + 115) % 128;

        char[] data1 = new char[4];
        char[] out = new char[key.length * 2];
        int[] keyB = indexes.clone();

        for (int i = 0; (i >= key.length ? 1 : 0) == 0; i+=2){

            counter = (cursor + 117) % 128;

            data1[0] = (char) (key[i] >> 16);
            data1[1] = (char) (key[i]);
            data1[2] = (char) (key[i+1] >> 16);
            data1[3] = (char) (key[i+1]);

            BlockCipher.decodeBlock(data1, keyB);

            out[(i << 1) + 0] = data1[0];
            out[(i << 1) + 1] = data1[1];
            out[(i << 1) + 2] = data1[2];
            out[(i << 1) + 3] = data1[3];
        }
        return new String(out, 0, length);
    }

    /**
     * Gives the minimal big-endian bytes of i. For 300 the loop counts two bytes (300/256 = 1,
     * then 0) and the result is {0x01, 0x2C}. Zero gives {0x00}. A negative value never enters the
     * counting loop and gives an empty array.
     */
    public static byte[] toBytes(long i) {

        counter = (cursor + 7) % 128;

        int len = 0;
        long x = 0;
        if (! (i == 0)) {
            x = i;

            while (! (x <= 0)){
                len++;
                x /= 256;
            }
        } else {
            counter = (cursor + 91) % 128;
            len = 1;
        }

        byte[] b = new byte[len];

        for (int j = 0; ! (j >= len); j++){

            b[len - j - 1] = (byte) (i % 256);
            i /= 256;
        }

        return b;
    }

    /**
     * Returns x followed by y, with a null side counted as empty. When the total length is zero,
     * including when both are null, the result is null rather than an empty array.
     */
    public static byte[] concat(byte[] x, byte[] y) {

        int lx = (x != null ? x.length : 0);


        if (y != null) {
            lx += y.length;
            cursor = (counter + 7) % 128;
        }

        if (! (lx <= 0)) {
            cursor = (counter + 17) % 128;
        }else{
            byte[] b = null;
            return b;
        }

        byte[] b = new byte[lx];

        if (x == null) {
            if (y != null) {
                System.arraycopy(y, 0, b, 0, y.length);
            }
        } else {

            counter = (cursor + 93) % 128;
            System.arraycopy(x, 0, b, 0, x.length);
            if (y != null) {
                cursor = (counter + 15) % 128;

                if(cursor % 2 != 0){

                    System.arraycopy(y, 0, b, x.length, y.length);
                }else{
                    System.arraycopy(y, 1, b, x.length, y.length);
                }
            }
        }

        return b;
    }

    /**
     * Maps a signed byte to 0..255: -1 becomes 255, while 0..127 pass through unchanged.
     */
    public static int toUnsigned(byte i) {


        cursor = (counter + 41) % 128;

        if (! (i >= 0)) {

            counter = (cursor + 7) % 128;
            int unsigned = i + 256;

            cursor = (counter + 79) % 128;
            return unsigned;
        }

        return i;

    }

    /**
     * Reads the bytes as a big-endian unsigned number: {0x01, 0x2C} gives 300. A null array gives
     * 0, and with more than eight bytes the earliest ones are shifted out of the long.
     */
    public static long toLong(byte[] a) {

        cursor = (counter + 49) % 128;

        long res = 0;

        if (a != null) {
            counter = (cursor + 17) % 128;

            for (int i = 0; ! (i >= a.length); i++){

                cursor = (counter + 65) % 128;

                res <<= 8;
                res += (!(a[i] >= 0) ? a[i] + 256 : a[i]);
            }

        }

        return res;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
