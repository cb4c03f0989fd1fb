package app.hce;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;

/**
 * Crea firmas para la autentificacion del cliente.
 *
 */
public final class MacSignatures {

	/**
	 * Returns the lowercase hex SHA-256 of the text, which is 64 characters long. Any failure,
	 * including a null argument, is caught and gives an empty string.
	 */
	public static String signatureMac(final String signature) {

        String strDevolver = "";

        try {
            strDevolver = SHA(signature, HashAlgorithm.SHA256);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDevolver;
	}

	/**
     * <p>Calcula el hash criptogr&aacute;fico de una cadena.</p>
     *
     * @param messageP
     *            cadena de texto
     * @param typeOfAlgorithm
     *            algoritmo de hash
     * @return hash de la cadena en hexadecimal
     * @throws Exception
     *             excepci&oacute;n en caso de error
     */
    private static String SHA(String messageP, HashAlgorithm typeOfAlgorithm)
            throws Exception {
        MessageDigest sha = MessageDigest.getInstance(typeOfAlgorithm
                .getIdAlg());
        // The length in characters equals the length in bytes only because ISO-8859-1 writes one
        // byte per character. With a multi-byte charset the input would be cut short.
        sha.update(messageP.getBytes("iso-8859-1"), 0, messageP.length());
        byte messageDigest[] = sha.digest();
        return toHexadecimal(messageDigest);
    }

    /**
     * <p>Obtiene la interpretaci&oacute;n en hexadecimal de una cadena.</p>
     *
     * @param bytes
     *            cadena de texto en bytes
     * @return cadena hexadecimal
     */
    public static String toHexadecimal(byte[] bytes) {
        return toHexadecimal(bytes, bytes.length);
    }

    /**
     * <p>Obtiene la interpretaci&oacute;n en hexadecimal de una cadena dada su
     * longitud.</p>
     *
     * @param bytes
     *            cadena de texto
     * @param length
     *            longitud de la cadena
     * @return cadena hexadecimal
     */
    private static String toHexadecimal(byte[] bytes, int length) {
        StringBuilder hexadecimal = new StringBuilder();
        int valorActual;
        String hexadecimalCad;
        ByteArrayInputStream in = new ByteArrayInputStream(bytes, 0, length);
        // read() returns each byte as 0 to 255, so negative bytes do not sign-extend: 0xFF gives
        // "ff", not "ffffffff".
        while ((valorActual = in.read()) != -1) {
            hexadecimalCad = Integer.toHexString(valorActual);
            // Values below 16 give a single digit. For example, 10 gives "a", which is padded to
            // "0a" so that every byte takes exactly two characters.
            if (hexadecimalCad.length() < 2) {
                hexadecimal.append("0");
            }
            hexadecimal.append(hexadecimalCad);
        }
        return hexadecimal.toString();
    }

    /**
     * <p>
     * Enumeraci&oacute;n con las opciones de algoritmos de hash.
     * </p>
     * 
     */
    public enum HashAlgorithm {
        /**
         * <p>
         * SHA
         * </p>
         */
        SHA("SHA"),
        /**
         * <p>
         * SHA-256
         * </p>
         */
        SHA256("SHA-256");
        /**
         * Identificador del algoritmo
         */
        private String idAlg;

        /**
         * <p>
         * Constructor de la enumeraci&oacute;n
         * </p>
         * 
         * @param id
         *            identificador del algoritmo de hash
         */
        HashAlgorithm(String id) {
            idAlg = id;
        }

        /**
         * Devuelve el algoritmo de hash (accesor)
         * 
         * @return identificador del algoritmo
         */
        public String getIdAlg() {
            return idAlg;
        }
    }
}
