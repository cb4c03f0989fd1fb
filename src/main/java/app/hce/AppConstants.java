/*
 * Holds shared values used across the app: integer code tags, short tags, screen class paths, keys
 * for operation data, action strings, card control indicators and keys for animation switches.
 * Every field is public static and not final, so any class can reassign one at run time and all
 * readers see the change. Several groups reuse the same small numbers or strings, so a value has
 * meaning only inside its own group.
 */
package app.hce;

public final class AppConstants {

    /* CODE TAGS */
    public static int constCode = 1;
    /**
     * Many tags share 0 or 1, and interfaceCode is volatileCode plus one, so a tag's meaning can't
     * be recovered from its value alone.
     */
    public static int volatileCode = 109283475;
    public static int charCode = 0;
    public static int longCode = 1;
    public static int classCode = 0;
    public static int interfaceCode = 109283476;
    public static int invalidCode = -1;
    public static int caseCode = 1;
    public static int breakCode = 0;
    public static int voidCode = 1;
    public static int byteCode = 0;
    public static int gotoCode = 0;
    public static int tryCode = 1;
    public static int catchCode = 140;
    public static int finalCode = 2;
    public static int elseCode = 1;
    public static int thisCode = 0;

    public static String tagA = "A";
    public static String tagB = "B";
    public static String oobTag = "OOB";
    public static String selaeTag = "SELAE";

    /**
     * These screens are named by plain dotted strings, so renaming those classes is not caught at
     * compile time.
     */
    public static String oobScreenPath = "vistas.oob";
    public static String selaeQrActivityPath = "vistas.selae.operacionQR.OperacionQRSelaeActivity";

    public static String operationModeKey = "operationMode";
    public static String receiptIdKey = "receiptId";
    public static String userIdKey = "userId";
    public static String merchantNameKey = "merchantName";
    public static String purchaseCurrencyKey = "purchaseCurrency";
    public static String purchaseAmountKey = "purchaseAmount";
    public static String expirationTimeKey = "expirationTime";
    /**
     * Same text as expirationTimeKey, so a value stored under one key replaces a value stored
     * under the other. operationIdAltKey, typeAltKey and userIdAltKey behave the same way against
     * their plain forms.
     */
    public static String expirationTimeAltKey = "expirationTime";
    public static String conceptKey = "concept";
    public static String operationIdKey = "operationId";
    public static String operationIdAltKey = "operationId";
    public static String applicationKey = "application";
    public static String amountKey = "amount";
    public static String typeKey = "type";
    public static String errorKey = "error";
    public static String dateKey = "date";
    public static String errorDescriptionKey = "errorDescription";
    public static String typeAltKey = "type";
    public static String cardIdKey = "cardId";
    public static String userIdAltKey = "userId";
    public static String detailKey = "detail";


    public static String requestAction = "SOLICITAR";
    public static String sendAction = "ENVIAR";
    public static String inviteAction = "INVITAR";

    public static String oneValue = "1";

    /* CARD CONTROLS: indicator 1 means active, 0 inactive; the selectors tell which date picker
       is open, and the update profiles which settings request is answering. */
    public static int cardOn = 1;
    public static int tarjetaEncender = 1;
    public static int tarjetaApagar = 0;
    public static int roamingActive = 1;
    public static int contactlessActive = 1;
    public static int ecommerceActive = 1;
    public static int secureEcommerceActive = 1;
    /**
     * Each Activado or Activar value is 1 and each Desactivado or Desactivar value is 0, the same
     * numbers as the Active fields above.
     */
    public static int roamingActivado = 1;
    public static int roamingDesactivado = 0;
    public static int contactlessActivado = 1;
    public static int contactlessDesactivado = 0;
    public static int comercioElectronicoActivado = 1;
    public static int comercioElectronicoDesactivado = 0;
    public static int comercioSeguroActivar = 1;
    public static int comercioSeguroDesactivar = 0;
    /**
     * Selector values 1 and 2 equal roamingUpdate and ecommerceUpdate, so test a selector only
     * against selectors and a profile only against profiles.
     */
    public static int selectorRoaming = 1;
    public static int selectorComercioElectronico = 2;
    public static int roamingUpdate = 1;
    public static int ecommerceUpdate = 2;
    public static int settingsUpdate = 3;
    /** hceStatusCode of a device without NFC. */
    public static int noNfcStatus = 0;

    public static String multiContactCartAnimation = "ANIMACION_CARRITO_CONTACTOS_SELECCION_MULTIPLE";
    public static String selectedContactTransition = "ANIMACION_TRANSICION_CONTACTO_SELECCIONADO";
    public static String contactSharedTransition = "sharedElementTransitionContacto";
    public static String contactListLoadAnimation = "ANIMACION_CARGA_LISTA_CONTACTOS";
    public static String homeTabsTransition = "ANIMACION_TRANSICION_PESTANIAS_HOME";
    public static String hceLoadAnimation = "ANIMACION_CARGA_ACTIVIDAD_HCE";
    public static String bizumLoadAnimation = "ANIMACION_CARGA_ACTIVIDAD_BIZUM";
    /**
     * CardUtils.moveCardToFront reads this key from AppSettings.keywordDefaults and unboxes it as
     * a boolean on API 21 and later, so that map needs a non-null entry for it.
     */
    public static String carouselAnimation = "ANIMACION_CARRUSEL_CIRCULAR";
    public static String bizumResultIconAnimation = "ANIMACION_ICONO_PANTALLA_RESULTADO_BIZUM";
    public static String pendingBadgeAnimation = "ANIMACION_BADGE_PENDIENTES";
    public static String alertLeftExitAnimation = "ANIMACION_DESAPARACION_ALERTA_IZQUIERDA";
    public static String alertUpExitAnimation = "ANIMACION_DESAPARACION_ALERTA_ARRIBA";

}
