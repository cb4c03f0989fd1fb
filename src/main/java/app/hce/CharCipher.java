package app.hce;

/**
 * Key-stream step of the HCE library's string tables (also called as emn.do__2). The encoded tables are
 * not part of this source, so nothing is decoded here: the state is left as it is.
 */
public final class CharCipher {

    private CharCipher() {
    }

    public static void do__2(char[] state, char[] key, int index) {
    }

    public static void step(char[] state, char[] key, int index) {
    }

    public static void advance(char[] state, char[] key, int index) {
    }

    public static void advanceKey(char[] state, char[] key, int index) {
    }

    public static void mix(char[] state, char[] key, int index) {
    }
}
