package app.hce;

/**
 * Códigos de error de las operaciones.
 */
public enum ApiErrorCode {

    // Configuracion rest api errores

    /**
     * Código de error de configuraciones.
     */
    ERROR_CONFIGURACIONES(100,""),

    /**
     * Código de error de formato del JWT.
     */
    ERROR_FORMATO_JWT(101, ""),

    /**
     * Código de error de la firma del JWT.
     */
    ERROR_FIRMA_JWT(102, ""),

    /**
     * Código de error del token de firma JWT.
     */
    ERROR_TOKEN(103, ""),

    /**
     * Código de error generando el JWT.
     */
    ERROR_GENERAR_JWT(104, ""),

    /**
     * Código de error de acceso a BBDD.
     */
    ERROR_BBDD(105, ""),

    /**
     * Código de error token no encontrado.
     */
    ERROR_TOKEN_NO_ENCONTRADO(106, ""),

    /**
     * Código de error de estado de token.
     */
    ERROR_TOKEN_ESTADO(107, ""),

    /**
     * Código de error de sesión caducada.
     */
    ERROR_SESSION_EXPIRED(108, ""),

    /**
     * Cadena de error de información.
     */
    ERROR_STRING_INFO(109, ""),

    /**
     * Código de error de validación de los datos de petición.
     */
    ERROR_PETICION_DATOS(110, ""),

    /**
     * Código de error de desciframiento.
     */
    ERROR_DESCIFRADO(111, ""),

    /**
     * Código de error de validación de los datos de petición
     */
    ERROR_DATOS_PETICION(112, ""),

    /**
     * Código de error de entidad no encontrada en la configuración.
     */
    ERROR_ENTIDAD_NO_ENCONTRADA(113, ""),

    /**
     * Código de error indicador de fallo en las llamadas REST.
     */
    REST_ERROR_INTERNAL_SERVER(114, ""),

    /**
     * Código de error indicador de error desde el cliente.
     */
    REST_CLIENT_ERROR(115, ""),

    /**
     * Código de error indicador de que los datos no son válidos.
     */
    DATOS_NO_VALIDOS(116, ""),

    /**
     * Código de error de parseo.
     */
    ERROR_PARSEO(117, ""),

    /**
     * Código de error de entidad openid.
     */
    ERROR_OPENID_ENTIDAD(300, ""),

    /**
     * Código de error desconocido.
     */
    ERROR_DESCONOCIDO(500, ""),

    /**
     * Código de error de comunicación.
     */
    ERROR_COMUNICACION(501, ""),

    /**
     * Código de error al cerrar la conexión.
     */
    ERROR_CERRANDO_CONEXION(502, ""),

    /**
     * Códigos de error relacionados con las operaciones de cifrado y descifrado.
     */
    ERROR_CIFRADO_DESCIFRADO(700, ""),

    /**
     * Código de error de validación de MAC.
     */
    ERROR_VALIDACION_MAC(701, ""),

    /**
     * Código de error en la generación de MAC.
     */
    ERROR_AL_GENERAR_MAC(702, ""),

    // Bizum errores
    BIZUM_ERROR_GENERAL(1000, ""),
    /**
     * Bizum codes sit in the 1000 block. The numbering jumps to 1050 and 1060 further down,
     * leaving room in between.
     */
    BIZUM_USUARIO_NO_REGISTRADO(1001, ""),
    BIZUM_STATUS_BENEFICIARO_NO_ENCONTRADO(1002, ""),
    BIZUM_STATUS_ORDENANTE_NO_ENCONTRADO(1003, ""),
    BIZUM_STATUS_USUARIO_YA_DADO_DE_ALTA_OTRA_ENTIDAD(1004, ""),
    BIZUM_ERROR_PORTABILIDAD_CODIGO_INVALIDO(1005, ""),
    BIZUM_STATUS_SUPERADO_LIMITE_IMPORTE_DIARIO_RECEPTOR(1006, ""),
    BIZUM_STATUS_SUPERADO_LIMITE_OPERACIONES_DIARIAS_RECEPTOR(1007, ""),
    BIZUM_STATUS_SUPERADO_LIMITE_OPERACIONES_MENSUALES_RECEPTOR(1008, ""),
    BIZUM_STATUS_SUPERADO_LIMITE_SOLICITUDES_MENSUALES(1009, ""),
    BIZUM_USUARIO_YA_INVITADO(1010, ""),
    BIZUM_OPERACION_ABONO_RECHAZADO(1011, ""),
    BIZUM_OPERACION_CARGO_RECHAZADO(1012, ""),
    BIZUM_TELEFONO_NO_SOPORTADO(1013, ""),
    BIZUM_ERROR_CUENTA_ELEGIDA(1050, ""),
    BIZUM_ERROR_NOTIFICACION_PUSH(1060, ""),

    // Flujo de pago
    DATOS_TARJETA_NO_ENCONTRADA(1200, ""),

    // Huella Operativa.
    HUELLA_CLAVE_PUBLICA_ERROR_FORMATO(1301, ""),
    /**
     * Huella Operativa codes run from 1301 to 1309, with 1309 as the general error for this group.
     */
    HUELLA_FIRMA_ERROR(1302, ""),
    HUELLA_NONCE_ERROR_FORMATO(1303, ""),
    HUELLA_TIMESTAMP_ERROR(1304, ""),
    HUELLA_UUID_ERROR(1305, ""),
    HUELLA_CLAVE_PUBLICA_NOT_FOUND(1306, ""),
    HUELLA_NO_ACTIVA(1307, ""),
    HUELLA_OPERATIVA_NO_ACTIVA(1308, ""),
    HUELLA_ERROR_GENERAL(1309, ""),

    // Cajeros.
    CAJEROS_PETICION_ERROR(1401, ""),
    /**
     * The Cajeros block runs from 1401 to 1408. MAC_GENERATION_ERROR belongs here by its code and
     * is a separate constant from ERROR_AL_GENERAR_MAC (702).
     */
    MAC_GENERATION_ERROR(1402,""),
    PARAM_CONFIGURACION_NOT_FOUND(1403, ""),
    ENTIDAD_ERROR_SOCKET_TIMEOUT(1404, ""),
    ENTIDAD_ERROR_INTERNAL_SERVER(1405, ""),
    ENTIDAD_USUARIO_NO_AUTORIZADO(1406, ""),
    ENTIDAD_ERROR(1407, ""),
    CAJEROS_DATOS_ERROR(1408, ""),

    // HCE
    HCE_ERROR_GENERAL(1500, ""),
    /**
     * HCE errors start at the general code 1500 and continue upward from 1501.
     */
    HCE_XSD_NO_VALIDADO(1501, ""),
    HCE_SOAP_XML_NO_VALIDO(1502, ""),
    HCE_FIRMA_NO_VALIDADA(1503, ""),
    HCE_ERROR_SERVICIO(1504, ""),
    HCE_ERROR_ENVIO_AC(1505, ""),
    STICKER_ERROR_ENTIDAD(1506, ""),
    STICKER_ERROR_TARJETA(1507, ""),

    // OTP.
    OTP_VALIDACION_NECESARIA(1600, ""),
    /**
     * OTP codes run from 1600 to 1604, one per validation outcome.
     */
    OTP_NO_ENCONTRADO(1601, ""),
    OTP_INTENTOS_ERROR(1602, ""),
    OTP_ERRONEO(1603, ""),
    OTP_CADUCADO(1604, ""),
    /*
    Errores relacionados con el SELAE
    */
    SELAE_ERROR_OPERATIVA(1750, ""),
    /**
     * SELAE has its own 1750 block, apart from the other operation groups.
     */
    SELAE_ERROR_NOTIFICACION_USUARIO(1751, ""),

    // HUB
    HUB_DIGITAL_ERROR_NO_RESULTS(2000, ""),
    /**
     * The HUB block uses 2000 to 2014 for specific errors and keeps 2100 for the general one.
     */
    HUB_DIGITAL_ERROR_INVALID_STATE(2001, ""),
    HUB_DIGITAL_ERROR_DENIED_OPERATION(2002, ""),
    HUB_DIGITAL_ERROR_NO_REMANING_USES(2003, ""),
    HUB_DIGITAL_ERROR_TOKEN_EXPIRED(2004, ""),
    HUB_DIGITAL_ERROR_VALIDATION_ICVV(2005, ""),

    //EMV errores
    HUB_DIGITAL_ERROR_VALIDATION_EMV(2006, ""),
    /**
     * The EMV errors continue the HUB numbering from 2006 instead of opening a new block.
     */
    HUB_DIGITAL_ERROR_PAN(2007, ""),
    HUB_DIGITAL_ERROR_EXPIRED_DATE(2008, ""),
    HUB_DIGITAL_ERROR_CVV2_CVC2(2009, ""),
    HUB_DIGITAL_ERROR_MAC(2010, ""),
    HUB_DIGITAL_ERROR_DECODE_MESSAGE(2011, ""),
    HUB_DIGITAL_ERROR_NOT_ALLOW(2012, ""),
    HUB_DIGITAL_ERROR_DATA_FORMAT(2013, ""),
    HUB_DIGITAL_ERROR_INTERNAL_SERVER(2014, ""),
    HUB_DIGITAL_ERROR_GENERAL(2100, ""),

    //InApp
    INAPP_ERROR_ACTIVACION(4000, ""),
    /**
     * InApp errors occupy 4000 to 4002.
     */
    INAPP_ERROR_CONSULTA(4001, ""),
    INAPP_ERROR_ENROLAMIENTO(4002, ""),

    // OOB.
    OOB_TARJETA_NO_ENCONTRADA(4200, ""),
    /**
     * OOB errors occupy the 4200 block.
     */
    OOB_NOTIFICACION_NO_ENVIADA(4201, ""),

    // Control Operativo.
    CTRL_OPER_SOAP_XML_NOT_VALID(7001, ""),
    /**
     * Control Operativo codes run from 7001 to 7012, most of them as error and service-error
     * pairs.
     */
    CTRL_SOAP_XML_FIRMA_ERROR(7002, ""),
    CTRL_SOAP_XML_CIFRA_ERROR(7003, ""),
    CTRL_OPER_CONSULTA_TITULARES_TARJETA_ERROR(7004, ""),
    CTRL_OPER_CONSULTA_TITULARES_TARJETA_ERROR_SERVICIO(7005, ""),
    CTRL_OPER_ON_OFF_TARJETA_ERROR(7006, ""),
    CTRL_OPER_ON_OFF_TARJETA_ERROR_SERVICIO(7007, ""),
    CTRL_OPER_ROAMING_TARJETA_ERROR(7008, ""),
    CTRL_OPER_ROAMING_TARJETA_ERROR_SERVICIO(7009, ""),
    CTRL_OPER_COMERCIO_TARJETA_ERROR(7010, ""),
    CTRL_OPER_COMERCIO_TARJETA_ERROR_SERVICIO(7011, ""),
    CTRL_OPER_TIMEOUT(7012, ""),

    // Gestión Terminales.
    TERMINAL_ERROR_GUARDAR(9001, ""),
    /**
     * Terminal management codes run from 9001 to 9006.
     */
    TERMINAL_ERROR_ACTUALIZAR(9002, ""),
    TERMINAL_ERROR_REGISTRAR(9003, ""),
    TERMINAL_ERROR_CONSULTAR(9004, ""),
    TERMINAL_REGISTRAR_DUPLICADO(9005, ""),
    TERMINAL_NO_EXISTE(9006, ""),

    // Errores de conexiones con el servidor.
    // ---------------------------------------------------------------------------------------------
    /**
     * Código de error inidicador de un error de conexión.
     */
    ERROR_CONEXION(90400, "Error de conexión"),

    /**
     * Código de error inidicador de un Jws malformado.
     */
    JWS_MALFORMADO(90401, "Error de JWS malformado"),

    /**
     * Código de error indicador de un FirmaJWS no validada.
     */
    FIRMA_JWS_NO_VALIDADA(90402, "Firma del JWS no validada"),

    /**
     * Código de error genérico indicador de un error en el caso de uso.
     */
    ERROR_GENERICO_USECASE(90500, "Error inesperado en el caso de uso"),
    /**
     * Only the 904xx and 905xx entries carry a message; every other constant passes an empty
     * string.
     */
    ;
    // ---------------------------------------------------------------------------------------------

    /**
     * int code --> Código de error.
     */
    public final int code;

    /**
     * string message --> Mensaje descripción del error.
     */
    public final String message;

    /**
     * Constructor.
     *
     * @param c Código de error.
     * @param m Descripción del error.
     */

    ApiErrorCode(final int c, final String m) {
        // Code and message are stored as given, with no check on range or format.
        this.code = c;
        this.message = m;
    }


}
