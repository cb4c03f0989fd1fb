package app.hce;

import android.util.Base64;

public final class XorCipher {

    private static final String[] keyParts = {
            "jwz8GXALPaifKw0K9Ebo",
            "3T+YSglYYvusSFhYxTKx",
    };


    /**
     * Combina dos claves para obtener la clave de cifrado
     */
    private static byte[] useXorStringKey() {
        byte[] key1 = Base64.decode(keyParts[0], Base64.DEFAULT);
        byte[] key2 = Base64.decode(keyParts[1], Base64.DEFAULT);
        byte[] keyXor = new byte[key1.length];

        for (int i = 0; i < key2.length; i++) {
            keyXor[i] = (byte) (key1[i] ^ key2[i]);
        }

        return keyXor;
    }


    private static int xorValues(byte[] result, byte[] keyXor) {
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ keyXor[i % keyXor.length]);
        }
        return result.length;
    }


    /**
     * Encripta un texto
     * @param value Texto a encriptar
     * @return Texto encriptado
     */
    protected static String encodeString(String value) {
        byte[] entrada = value.getBytes();
        byte[] keyXor = useXorStringKey();
        xorValues(entrada, keyXor);
        return Base64.encodeToString(entrada, Base64.DEFAULT);
    }


    /**
     * Desencripta un texto
     * @param encryptedValue Texto encriptado
     * @return Texto desencriptado
     */
    protected static String decodeString (String encryptedValue) {
        byte[] keyXor = useXorStringKey();
        byte[] entrada = Base64.decode(encryptedValue, Base64.DEFAULT);
        xorValues(entrada, keyXor);
        return new String(entrada);
    }

}
