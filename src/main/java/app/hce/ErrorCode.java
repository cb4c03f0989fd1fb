/*
 * Enumerates the library's error conditions, each pairing a numeric code with a Spanish
 * description; both are fixed at construction and read back through getCode and getDescription.
 */
package app.hce;

public enum ErrorCode {

    //Códigos de error generales
    ERROR_SIGNATURE(0, "No se puede verificar la aplicación"),
    /**
     * The general group mixes 0, 100, 101 and 9009, and codes are not laid out in strict ranges
     * per group, so do not infer a category from the number alone.
     */
    ERROR_SESSION_EXPIRED(100, "La sesión ha expirado"),
    ERROR_TOKEN_RENEW(101, "No se ha podido renovar el token de la sesión"),
    ERROR_NO_HCE_NO_CUENTAS(9009,"No existen cuentas disponibles"),

    //Códigos de error de huella
    ERROR_FINGERPRINT_VERIFY_SIGN(13002, "No hay ninguna huella almacenada para la instalación"),
    /**
     * Shares its description with ERROR_FINGERPRINT_VERIFY_SIGN, so the text cannot tell these two
     * apart; compare getCode instead.
     */
    ERROR_FINGERPRINT_NOT_FOUND(13006, "No hay ninguna huella almacenada para la instalación"),

    //Códigos de error casuísticos de la librería
    ERROR_NETWORK(91000, "Error de conexión"),
    /**
     * ERROR_NETWORK above uses 91000, while the rest of this group runs from 90001 to 90004.
     */
    ERROR_DESERIALIZE(90001, "Error deserializando"),
    ERROR_PARAMETERS(90002,"Los parámetros son incorrectos"),
    ERROR_JSON_FORMATTER(90003,"Error formateando JSON"),
    ERROR_CONTACTS(90004,"Error obteniendo contactos"),

    //Códigos de error de inicialización de HCE
    ERROR_HCE_INSTANCE(90100, "Requiere instanciar HCE"),
    ERROR_HCE_INITIALIZE(90101, "Requiere inicializar HCE"),
    ERROR_HCE_ACTIVATE(90102, "Requiere activar HCE"),
    /**
     * Uses 5008 although the surrounding initialization codes are in the 901xx range;
     * ERROR_HCE_NO_ACTIVE_CARD below likewise uses 5007.
     */
    ERROR_HCE_PREVIOUSLY_ACTIVATE(5008, "HCE ya se encuentra activado"),
    ERROR_HCE_LOGIN(90104, "Requiere login HCE"),
    ERROR_HCE_NO_CARD_TO_RENEW_TOKEN(90105, "No requiere renovar token"),
    ERROR_HCE_DELETE(90106, "Error eliminando datos de HCE"),

    //Códigos de error de estado inicial de HCE
    ERROR_HCE_OTP_NOT_FOUND(90206, "Requiere crear sesión para obtener el OTP"),
    ERROR_HCE_REGISTER_CARD(90207, "Error registrando tarjeta"),
    ERROR_HCE_CARD_NOT_REGISTER(90208, "Requiere registrar la tarjeta"),
    ERROR_HCE_NO_ACTIVE_CARD(5007, "Ninguna tarjeta activa"),

    //Código de error de versión de Android
    ERROR_ANDROID_VERSION(90200, "Versión de sistema Android incompatible"),

    //Códigos de error de Huella
    ERROR_FINGERPRINT_INITIALIZE_RECOGNITION(90300,"Error inicializando huella"),
    ERROR_FINGERPRINT_AUTHENTICATION(90301,"Error de atenticación huella"),
    ERROR_FINGERPRINT_AUTHENTICATION_TOO_MANY_ATTEMPTS(90302,"Error de atenticación demasiados intentos"),
    ERROR_FINGERPRINT_GET_DATA(90303,"Error obteniendo datos de la huella"),
    ERROR_FINGERPRINT_CANCEL_RECOGNITION(90304,"Error deteniendo reconocimiento de huella"),
    ERROR_FINGERPRINT_DELETE_DATA(90305,"Error eliminando datos de la huella");




    private final int code;
    private final String description;

    ErrorCode (int errorCode, String errorDesc) {
        code = errorCode;
        description = errorDesc;
    }


    public final int getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }
}
