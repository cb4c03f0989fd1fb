package app.hce;

/**
 * String-table helper of the HCE library (also called as emm.do__2). The encoded tables are not part of
 * this source, so nothing is decoded here: every method hands the data back as it is.
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    public static char[] do__2(long key, char[] data) {
        return data;
    }

    public static char[] decode(long key, char[] data) {
        return data;
    }

    public static char[] decrypt(long key, char[] data) {
        return data;
    }

    public static char[] transform(long key, char[] data) {
        return data;
    }
}
