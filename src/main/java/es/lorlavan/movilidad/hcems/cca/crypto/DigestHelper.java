package es.lorlavan.movilidad.hcems.cca.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import es.lorlavan.movilidad.tlv.ByteUtils2;
import app.hce.CharCipher;

/**
 * Helper para calcular digestos
 */
public class DigestHelper {

    private static long seed;
    private static int counter = 1;
    private static int offset;
    private static char xorChar;
    private static int cursor;

    static {
        initSecrets();
        DigestHelper.class.getName();
        int i = counter + 87;
        cursor = i % 128;
        i = i % 2;
    }

    private static String digestWith(String str, MessageDigest md) {
        int x = counter + 35;
        cursor = x % 128;
        x = x % 2 == 0 ? 1 : 58;
        try {
            if (x != 1) {
                md.update(str.getBytes(decodeString('\u0000', 1, "", "", "").intern()), 1, str.length());
                return HexCodec.bytesToHex(md.digest());
            } else {
                md.update(str.getBytes(decodeString('\u0000', 0, "", "", "").intern()), 0, str.length());
                return HexCodec.bytesToHex(md.digest());
            }
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static String decodeString(char xorKey, int sbox, String boxType, String sboxType, String sboxLength) {
        int s = counter + 89;
        cursor = s % 128;
        int t = s % 2;
        char[] sboxD = null;
        if (sboxLength != null) {
            t = counter + 49;
            cursor = t % 128;
            t = t % 2;
            sboxD = sboxLength.toCharArray();
        }
        char[] sboxC = null;
        if (sboxType != null) {
            t = counter + 63;
            cursor = t % 128;
            t = t % 2;
            sboxC = sboxType.toCharArray();
        }
        char[] sboxB = boxType != null ? boxType.toCharArray() : null;
        char[] objC = sboxC.clone();
        char[] objB = sboxB.clone();
        objC[0] = (char) (xorKey ^ objC[0]);
        objB[2] += (char) sbox;
        int len = sboxD.length;
        char[] result = new char[len];
        int i = 0;
        while (i < len) {
            s = cursor + 41;
            counter = s % 128;
            s = s % 2 != 0 ? 41 : 21;
            CharCipher.mix(objC, objB, i);
            if (s != 41) {
                result[i] = (char) (int) ((sboxD[i] | objC[i - 5 - 5]) % seed % offset ^ xorChar);
                i += 77;
            } else {
                result[i] = (char) (int) (sboxD[i] ^ objC[(i + 3) % 4] ^ seed ^ offset ^ xorChar);
                i++;
            }
        }
        String decoded = new String(result);
        s = counter + 13;
        cursor = s % 128;
        if (s % 2 != 0) {
            ((DigestHelper) null).superHashCode();
        }
        return decoded;
    }

    static void initSecrets() {
        seed = 1765080570219573783L;
        xorChar = '\u0000';
        offset = 0;
    }

    /**
     * Digestor que devuelve resultado en hexadecimal
     */
    public static String digestString(String str) {
        int digestIndex = counter + 53;
        cursor = digestIndex % 128;
        digestIndex = digestIndex % 2;
        String digest;
        try {
            digest = digestWith(str, MessageDigest.getInstance(decodeString('\udb54', -1581387439, "", "", "").intern()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digestIndex = cursor + 63;
        counter = digestIndex % 128;
        digestIndex = digestIndex % 2;
        return digest;
    }

    public static String digestBytes(byte[] str) {
        int digestIndex = cursor + 39;
        counter = digestIndex % 128;
        digestIndex = digestIndex % 2 != 0 ? 0 : 1;
        String hex;
        try {
            MessageDigest md = digestIndex != 0 ?
                    MessageDigest.getInstance(decodeString('\u3953', 0, "", "", "").intern()) :
                    MessageDigest.getInstance(decodeString('\u3953', 0, "", "", "").intern());
            md.update(str, 0, str.length);
            hex = ByteUtils2.toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        digestIndex = counter + 13;
        cursor = digestIndex % 128;
        digestIndex = digestIndex % 2;
        return hex;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
