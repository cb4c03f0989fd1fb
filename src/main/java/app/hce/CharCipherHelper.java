package app.hce;

/**
 * Char-pair helper of the HCE library's string tables (also called as emj.do__2). The encoded tables are
 * not part of this source, so nothing is decoded here: the pair is left as it is.
 */
public final class CharCipherHelper {

    private CharCipherHelper() {
    }

    public static void do__2(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void decipher(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void decipherPair(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void decodePair(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void decryptBlock(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void decryptPair(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }

    public static void transform(char[] pair, int keyA, int keyB, int keyC, int keyD) {
    }
}
