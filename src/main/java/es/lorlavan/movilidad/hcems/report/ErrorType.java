package es.lorlavan.movilidad.hcems.report;

/**
 * Operation during which a reported error happened (sent by ReportSender as the payload message).
 */
public enum ErrorType {
    ACTIVACION_LIBRERIA,
    ACTIVATE,
    ACTIVATE_CARD,
    ACTIVATE_LIBRARY,
    ACTIVATION,
    ACTUALIZAR_LIBRERIA,
    CANCEL_TOKEN,
    CARDS,
    DEACTIVATE_CARD,
    DELETE_CARD,
    DELETE_LIBRARY,
    ELIMINAR_DATOS_LIBRERIA,
    ERROR,
    GESTIONAR_MENSAJE_PUSH,
    GET_ACTIVE_CARD,
    GET_CARDS,
    GET_TOKEN,
    INICIALIZACION,
    INIT,
    LIB_DOWNLOAD,
    LOGIN,
    OBTENER_TARJETA_ACTIVA,
    OPERATION_DEACTIVATE,
    OPERATION_DELETE_LIBRARY,
    OPERATION_GET_ACTIVE_CARD,
    OPERATION_INIT,
    TOKEN,
    TOKEN_REQUEST,
    UPDATE_LIBRARY
}
