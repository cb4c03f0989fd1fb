package app.hce;

/**
 * Block helper of the HCE library's string tables (also called as eml.do__2). The encoded tables are not
 * part of this source, so nothing is decoded here: the block is left as it is.
 */
public final class BlockCipher {

    private BlockCipher() {
    }

    public static void do__2(char[] block, int[] key) {
    }

    public static void process(char[] block, int[] key) {
    }

    public static void processBlock(char[] block, int[] key) {
    }

    public static void decryptBlock(char[] block, int[] key) {
    }

    public static void decipher(char[] block, int[] key) {
    }

    public static void decodeBlock(char[] block, int[] key) {
    }
}
