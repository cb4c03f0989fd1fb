package app.hce;

/**
 *  Constantes del servicio HCE.
 *
 */
public final class HceConstants {

    /**
     * Versión del servicio HCE.
     */
    public static int HCE_VERSION = 160;

    /**
     * Clave para obtener la versión de HCE de las preferencias.
     */
    public static String HCE_VERSION_PREFERENCE = "hce_version";

    /**
     * Notificación HCE.
     */
    public static final String NOTIFICACION_HCE =  "HCE";

    /**
     * Notificación AC.
     */
    public static final String NOTIFICACION_HCE_AC = "AC";

    /**
     * Valor de notificación HCE activa.
     */
    public static final String NOTIFICACION_HCE_ACTIVA = "1";

    /**
     * Notificación AT.
     */
    public static final String NOTIFICACION_HCE_AT = "AT";

    /**
     * Texto OK.
     */
    public static final String NOTIFICACION_OK = "OK";
}
