package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Información de los m&oacute;dulos que se reciben al obtener una
 * carga inicial de la aplicación.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ModuleInfo {
    /**
     * soporte para el i18n.
     */
    public static final int ID_MODULO_I18N = 13;
    /**
     * soporte para TYC.
     */
    public static final int ID_MODULO_TYC = 12;
    /**
     * soporte para OTP.
     */
    public static final int ID_MODULO_OTP = 11;
    /**
     * soporte para OPENID.
     */
    public static final int ID_MODULO_OPENID = 10;
    /**
     * soporte para C2ER.
     */
    public static final int ID_MODULO_C2ER = 19;
    /**
     * soporte para C2C.
     */
    public static final int ID_MODULO_C2C = 0;
    /**
     * soporte para las ONGs.
     */
    public static final int ID_MODULO_ONG = 51;
    /**
     * soporte para la compra especial.
     */
    public static final int ID_MODULO_COMPRA_ESPECIAL = 18;
    /**
     * soporte para la huella digital.
     */
    public static final int ID_MODULO_HUELLA = 52;
    /**
     * soporte para sticker.
     */
    public static final int ID_MODULO_STICKER = 17;
    /**
     * soporte para HCE.
     */
    public static final int ID_MODULO_HCE = 15;
    /**
     * soporte para HCE desarrollo.
     */
    public static final int ID_MODULO_HCE_DESA = 25;
    /**
     * soporte para entidad delegada.
     */
    public static final int ID_MODULO_ENTIDAD_DELEGADA = 16;
    /**
     * soporte para push directo.
     */
    public static final int ID_MODULO_PUSH_DIRECTO = 50;
    /**
     * id de aplicaciones externas.
     */
    public static final int ID_MODULO_APLICACION_EXTERNA = 143;
    /**
     * id de controles operativos.
     */
    public static final int ID_MODULO_CONTROLES_OPERATIVOS_TARJETAS = 140;
    /**
     * id del OOB.
     */
    public static final int ID_MODULO_OOB = 212;
    /**
     * id para el SELAE.
     */
    public static final int ID_MODULO_SELAE = 214;

    /**
     * modulo C2C.
     */
    public static final String MODULO_C2C = "C2C";
    /**
     * modulo C2ER.
     */
    public static final String MODULO_C2ER = "C2ER";
    /**
     * modulo I18N.
     */
    public static final String MODULO_I18N = "I18N";
    /**
     * modulo TYC.
     */
    public static final String MODULO_TYC = "TYC";
    /**
     * modulo OPENID.
     */
    public static final String MODULO_OPENID = "OPENID";
    /**
     * modulo OTP.
     */
    public static final String MODULO_OTP = "OTP_URL";
    /**
     * modulo HCE.
     */
    public static final String MODULO_HCE = "HCE";
    /**
     * modulo ONG.
     */
    public static final String MODULO_ONG = "ONG";

    /**
     * This name contains spaces and must be compared exactly, unlike the other short upper-case
     * names.
     */
    public static final String MODULO_CONTROLES_OPERATIVOS = "Controles Operativos Tarjetas";

    /**
     * Id del servicio
     */
    private Integer idModulo;
    /**
     * Nombre del servicio
     */
    private String nombre;
    /**
     * Nombre comercial del servicio
     */
    private String nombreComercial;

    /**
     * @return Integer idModulo
     */
    public Integer getIdModulo() { return idModulo; }

    /**
     * @param id Integer
     */
    public void setIdModulo(Integer id) { idModulo = id; }

    /**
     * @return String nombre
     */
    public String getNombre() { return nombre; }

    /**
     * @param name String
     */
    public void setNombre(String name) { nombre = name; }

    /**
     * @return String nombreComercial
     */
    public String getNombreComercial() { return nombreComercial; }

    /**
     * @param nombreC String
     */
    public void setNombreComercial(String nombreC) { nombreComercial = nombreC; }
}
