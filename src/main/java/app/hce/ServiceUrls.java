package app.hce;

/**
 * URLs de los servicios de la aplicación.
 *
 *
 */
public final class ServiceUrls {

    /**
     * Clave de servicio protocolo C2ER.
     */
    public static final String CLAVE_SERVICIO_C2ER_URL_OLD = "https://servicios-i.wallet.example:54443/walletmb-web/services/rest/wmb/c2er/solicitarCS";

    /**
     * Endpoint base para los servicios. The wallet.serverUrl system property replaces it when set;
     * it is read once, when this class is initialised.
     */
    private static String SERVER_URL = System.getProperty("wallet.serverUrl", "https://services.wallet.example/walletmb-web/");

    //OPENID

    /**
     * Obtener la url de openid para el login.
     */
    public static final String OPENID_URL = SERVER_URL + "services/rest/entidad/openid/url";

    /**
     * Login a la aplicación tras el OPENID.
     */
    public static final String OPENID_LOGIN_URL = SERVER_URL + "services/rest/entidad/openid/login";

    /**
     * Logout OPENID.
     */
    public static final String OPENID_LOGOUT_URL = SERVER_URL + "services/rest/entidad/openid/logout";

    /**
     * Comprueba si hay una sesión activa.
     */
    public static final String OPENID_SESION_ACTIVA_URL = SERVER_URL + "services/rest/entidad/openid/isLogin";

    /**
     * Login del cliente mediante huella digital.
     */
    public static final String OPENID_LOGIN_FINGERPRINT_URL = SERVER_URL + "services/rest/entidad/openid/autenticacionhuella";

    /**
     * Registra la clave de autenticación por huella digital.
     */
    public static final String OPENID_REGISTER_FINGERPRINT_URL = SERVER_URL + "services/rest/wmb/huella/registrar";

    //INTERNACIONALIZACION

    /**
     * Listar la configuración de idiomas.
     */
    public static String LISTAR_LOCALE_URL = SERVER_URL + "services/rest/wmb/i18n/listar";

    //CLIENTES

    /**
     * <p>Alta de un cliente.</p>
     */
    public static final String CLIENTES_ALTA_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/alta_cliente";

    /**
     * <p>Alta de un cliente con clave servicio protocolo C2C.</p>
     */
    public static final String CLIENTES_ALTA_C2C_CLAVE_SERVICIO_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/alta_cliente_c2c_clave_servicio";

    /**
     * <p>Url de clave servicio protocolo C2ER.</p>
     */
    public static final String CLIENTES_GESTION_C2C_CLAVE_SERVICIO_URL = SERVER_URL + "services/rest/wmb/c2er/urlClaveServicio";

    /**
     * <p>Alta de un cliente con clave de vuelo.</p>
     */
    public static final String CLIENTES_ALTA_VUELO_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/alta_cliente_c2c_vuelo";

    /**
     * <p>Alta de cliente por portabilidad.</p>
     */
    public static final String CLIENTES_ALTA_PORTABILIDAD_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/alta_cliente_portabilidad";

    /**
     * <p>Baja de cliente protocolo C2C.</p>
     */
    public static final String CLIENTES_BAJA_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/baja_cliente";

    /**
     * <p>Modificación de los datos de un cliente.</p>
     */
    public static final String CLIENTES_MODIFICACION_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/modificacion_cliente";

    /**
     * <p>Desactiva la aplicación para un cliente.</p>
     */
    public static final String CLIENTES_DESACTIVAR_APP_URL = SERVER_URL + "services/rest/wmb/c2c/clientes/baja_cliente_appbizum";

    //C2ER

    /**
     * <p>Solicita la clave de servicio protocolo C2ER.</p>
     */
    public static final String CLAVE_SERVICIO_C2ER_URL = SERVER_URL + "services/rest/wmb/c2er/solicitarCS";

    // SSO

    /**
     *  Redirección SSO.
     */
    public static final String SSO_URL = SERVER_URL + "services/rest/entidad/sso/redirigir";

    //LISTADO

    /**
     * <p>Devuelve el listado de ONGs disponibles.</p>
     */
    public static final String LISTADO_ONGS_URL = SERVER_URL + "services/rest/wmb/c2c/listado_ongs";

    //TYC

    /**
     * <p>Acepta los términos y condiciones.</p>
     */
    public static final String TYC_ACEPTAR_URL = SERVER_URL + "services/rest/wmb/tyc/aceptar";

    /**
     * <p>Servicio para consultar si el cliente ha aceptado o no los términos y condiciones.</p>
     */
    public static final String TYC_OBTENER_URL = SERVER_URL + "services/rest/wmb/tyc/obtener";

    //OTP

    /**
     * <p>Genera una nueva clave OTP.</p>
     */
    public static final String OTP_URL = SERVER_URL + "services/rest/wmb/otp/generar";

    /**
     * <p>Solicita un código OTP de un protocolo C2C.</p>
     */
    public static final String OTP_C2C_URL = SERVER_URL + "services/rest/wmb/c2c/solicitarOTPC2C";

    //ENVIOS

    /**
     * Servicio que devuelve la información de los contactos activos.
     */
    public static final String CONTACTOS_ACTIVOS_URL = SERVER_URL + "services/rest/wmb/c2c/contactos/consulta_contactos_activos";

    /**
     * Servicio para el envío de dinero a contactos activos.
     */
    public static final String ENVIAR_DINERO_URL = SERVER_URL + "services/rest/wmb/c2c/envios/envio_multi_dinero";

    /**
     * Servicio que valida el envío de dinero antes de enviarlo.
     */
    public static final String ENVIAR_DINERO_VALIDACION_URL = SERVER_URL + "services/rest/wmb/c2c/envios/validacion_multi_envio_dinero";

    /**
     * Servicio para la devolución de dinero.
     */
    public static final String ENVIAR_DINERO_DEVOLUCION_URL = SERVER_URL + "services/rest/wmb/c2c/envios/devolucion_dinero";

    /**
     * Servicio que solicita la anulación de un envío de dinero.
     */
    public static final String ENVIAR_DINERO_ANULACION_URL = SERVER_URL + "services/rest/wmb/c2c/envios/solicitud_anulacion_envio_dinero";

    /**
     * Servicio que anula un envío pendiente de alta.
     */
    public static final String ENVIAR_DINERO_ANULAR_PENDIENTE_ALTA_URL = SERVER_URL + "services/rest/wmb/c2c/envios/anulacion_pendiente_alta";

    /**
     * Servicio que valida la solicitud de dinero.
     */
    public static final String SOLICITUD_DINERO_VALIDACION_URL = SERVER_URL + "services/rest/wmb/c2c/solicitudes/validacion_multi_solicitud_dinero";

    /**
     * Servicio para aceptar una solicitud de dinero.
     */
    public static final String SOLICITUD_DINERO_ACEPTAR_URL = SERVER_URL + "services/rest/wmb/c2c/solicitudes/aceptacion_solicitud_dinero";

    /**
     * Servicio para denegar una solicitud recibida.
     */
    public static final String SOLICITUD_DINERO_DENEGAR_URL = SERVER_URL + "services/rest/wmb/c2c/solicitudes/denegacion_solicitud_dinero";

    /**
     * Servicio para anular una solicitud de dinero.
     */
    public static final String SOLICITUD_DINERO_ANULAR_URL = SERVER_URL + "services/rest/wmb/c2c/solicitudes/anulacion_solicitud_dinero";

    /**
     * Servicio para el envío de solicitudes de dinero a contactos activos.
     */
    public static final String SOLICITUD_DINERO_URL = SERVER_URL + "services/rest/wmb/c2c/solicitudes/solicitud_multi_dinero";

    /**
     * Servicio para la devolución de una solicitud de dinero.
     */
    public static final String SOLICITUD_DINERO_DEVOLUCION_URL = SERVER_URL + "services/rest/wmb/c2c/envios/devolucion_solicitud_dinero";

    /**
     * Servicio para consultar el número de movimientos pendientes.
     */
    public static final String NUMERO_MOVIMIENTOS_PENDIENTES_URL = SERVER_URL + "services/rest/wmb/c2c/operaciones/consulta_numero_movimientos_pendientes";

    /**
     * Servicio para consultar las operaciones de un cliente.
     */
    public static final String OPERACIONES_UNIFICADAS_URL = SERVER_URL + "services/rest/wmb/c2c/operaciones/consulta_actividad ";

    /**
     * Servicio para obtener el contenido adicional de una operación.
     */
    public static final String OPERACIONES_CONSULTA_CONTENIDO_ADICIONAL_URL = SERVER_URL + "services/rest/wmb/c2c/operaciones/consulta_CA";

    //HCE

    /**
     * Registro de una tarjeta en el servicio HCE.
     */
    public static final String REGISTRO_TARJETA_HCE_URL =  SERVER_URL + "services/rest/wmb/hce/registroTarjeta";

    /**
     * Creación de una sesión HCE.
     */
    public static final String CREAR_SESION_HCE_URL = SERVER_URL + "services/rest/wmb/hce/crearSesion";

    /**
     * Envío del AC.
     */
    public static final String ENVIO_AC_URL = SERVER_URL + "services/rest/wmb/hce/enviarAC";

    /**
     * Consulta de movimientos de tarjetas en el servicio HCE.
     */
    public static final String MOVIMIENTOS_HCE_URL = SERVER_URL + "services/rest/wmb/hce/movimientosTarjeta";

    /**
     * Envío de una notificación.
     */
    public static final String NOTIFICACION_HCE =  SERVER_URL + "services/rest/entidad/notif/notificar";

    //STICKER

    /**
     * Operación con un sticker.
     */
    public static final String STICKER_URL = SERVER_URL + "services/rest/wmb/hce/operacionSticker";

    //COMPRA ESPECIAL

    /**
     * Enviar una compra especial.
     */
    public static final String COMPRA_ESPECIAL = SERVER_URL + "services/rest/wmb/cespecial/enviar";

    // CAJEROS

    /**
     * Obtener los datos del usuario.
     */
    public static final String RETIRADA_QR_DATOS_USUARIO = SERVER_URL + "services/rest/wmb/cajeros/datosUsuario";

    /**
     * Procesar la operación que se realiza en el cajero.
     */
    public static final String RETIRADA_QR_PROCESAR_OPERACION = SERVER_URL + "services/rest/wmb/cajeros/procesarOperacion";

    // CONTROLES OPERATIVOS

    /**
     * <p>Servicio que consulta los titulares.</p>
     */
    public static final String CONTROLES_OPERATIVOS_CONSULTA_TITULARES_URL = SERVER_URL + "services/rest/ctrloperativo/ctrloperativo/consultaTitulares";

    /**
     * <p>Servicio para activar/desactivar tarjetas.</p>
     */
    public static final String CONTROLES_OPERATIVOS_TARJETA_ON_OFF_URL = SERVER_URL + "services/rest/ctrloperativo/ctrloperativo/onoff";

    /**
     * <p>Activar/desactivar comercio electrónico seguro</p>
     */
    public static final String CONTROLES_OPERATIVOS_COMERCIO_ELECTRONICO_SEGURO = SERVER_URL + "services/rest/ctrloperativo/ctrloperativo/comercioelectronico";

    /**
     * <p>Activar/desactivar roaming</p>
     */
    public static final String CONTROLES_OPERATIVOS_ROAMING = SERVER_URL + "services/rest/ctrloperativo/ctrloperativo/roaming";
}
