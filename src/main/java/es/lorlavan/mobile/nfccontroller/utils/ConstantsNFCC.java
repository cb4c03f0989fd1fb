package es.lorlavan.mobile.nfccontroller.utils;

/**
 * Clase de constantes
 */


public class ConstantsNFCC {

    //Acción para el estado NULL del servicio de pago
    public static final String ACTION_PAY_SERVICE_NULL = "es.lorlavan.hce_library.ACTION_PAY_SERVICE_NULL";
    //Parámetro para obtener el esquema de la tarjeta que se emula
    public static final String EXTRA_CARD_SCHEME="CARD_CHEME";
    //Parámetro para saber que proveedor ha actualizado el estado del servicio
    public static final String EXTRA_PACKAGE_NAME="PACKAGE_NAME";

}
