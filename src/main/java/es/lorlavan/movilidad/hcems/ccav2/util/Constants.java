package es.lorlavan.movilidad.hcems.ccav2.util;

public class Constants {
    private static int factor;

    public static int index0;

    public static int index1;

    public static int index2;

    public static int index3;

    public static int index4;

    public static int index5;

    public static int index6;

    public static int index7;

    static {
        Constants.class.getName();
        factor = 2;
        index0 = 0;
        index1 = 1;
        index2 = 2;
        index3 = 3;
        index4 = 4;
        index5 = 5;
        index6 = 6;
        index7 = 7;
    }

    public static int twiceFactor() {
        return factor * 2;
    }

    // Bitwise AND of both arrays over the shorter length
    public static byte[] andBytes(byte[] first, byte[] second) {
        int length = first.length;
        if (second.length < length) {
            length = second.length;
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (first[i] & second[i]);
        }
        return result;
    }
}
