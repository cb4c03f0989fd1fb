/*
 * Derives a short code from an input string by hashing it with DigestHelper.digestString, reading
 * the tail of the hex digest as a number and formatting it with a pattern produced by decrypt. A
 * null input, or any exception raised on the way, yields the default value that decrypt builds
 * from the start of the key table. padZeros is a separate helper that right-pads a string with '0'
 * characters. The static index and cursor counters are rewritten by most methods as they run.
 */
package es.lorlavan.movilidad.hcems.cca.crypto;

public class StringDecoder {

    private static int index = 1;
    private static long key;

    private static char[] keys;
    /**
     * Public and mutable, so every caller of padZeros shares whatever value it currently holds.
     */
    public static int multiplier = 2;

    private static int cursor;

    static {
        initKeys();
        StringDecoder.class.getName();
        int i = cursor + 35;
        index = i % 128;
        if (i % 2 == 0) {
            ((StringDecoder) null).superHashCode();
        }
    }

    /**
     * Appends '0' on the right until the length reaches maxlen * multiplier. For example, "7" with
     * maxlen 3 and multiplier 2 becomes "700000". A string that is already long enough is returned
     * unchanged.
     */
    public static String padZeros(String string, int maxlen) {
        StringBuilder sb = new StringBuilder(string);
        int j = sb.length();
        while (j < maxlen * multiplier) {
            int k = cursor + 113;
            index = k % 128;
            int z = k % 2;
            sb.append('0');
            j++;
            k = index + 59;
            cursor = k % 128;
            z = k % 2;
        }
        String result = sb.toString();
        int p = cursor + 27;
        index = p % 128;
        int r = p % 2;
        return result;
    }

    static void initKeys() {
        keys = new char[]{};
        key = 531433134922105352L;
    }

    /**
     * Builds limit characters from keys starting at offset. Each character is XORed with its
     * position times key and with xorKey.
     */
    private static String decrypt(char xorKey, int limit, int offset) {
        int k = index + 51;
        cursor = k % 128;
        k = k % 2;
        char[] result = new char[limit];
        int j = 0;
        k = index + 69;
        cursor = k % 128;
        k = k % 2;
        for (; !(j >= limit); j++) {
            result[j] = (char) (StringDecoder.keys[offset + j] ^ j * StringDecoder.key ^ xorKey);
        }

        return new String(result);
    }

    public static String extractCode(String cca) {
        String className = decrypt('\0', 5, 0).intern();
        if (cca != null) {
            int j = index + 91;
            cursor = j % 128;
            j = j % 2;
            try {
                String digest;
                if (j != 0) {
                    digest = DigestHelper.digestString(cca);
                    Integer randomProperty = Integer.parseInt(digest.substring(digest.length() / 5), 97);
                    digest = decrypt('\0', 3, 4).intern();
                    Object[] step = new Object[1];
                    step[1] = randomProperty;
                    className = String.format(digest, step);
                } else {
                    digest = DigestHelper.digestString(cca);
                    // Parses the last five hex digits of the digest. For example, a digest ending
                    // in "0a1f3" gives 41459.
                    Integer randomProperty = Integer.parseInt(digest.substring(digest.length() - 5), 16);
                    className = String.format(decrypt('\0', 4, 5).intern(), randomProperty);
                }
                // Keeps only the last five characters, so a seven-character formatted result loses
                // its first two.
                if (className.length() > 5) {
                    int k = cursor + 73;
                    index = k % 128;
                    k = k % 2;
                    className = className.substring(className.length() - 5);
                }
            } catch (Exception ex) {
                // Any failure falls back to the same default that is returned for a null input.
                className = decrypt('\0', 5, 0).intern();
                int s = index + 93;
                cursor = s % 128;
                int i = s % 2;
                return className;
            }
            int u = index + 53;
            cursor = u % 128;
            u = u % 2;
        }
        int h = index + 93;
        cursor = h % 128;
        int a = h % 2;
        return className;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
