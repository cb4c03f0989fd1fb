package es.lorlavan.movilidad.hcems.ccav2.transaction;

/**
 * Estado de una transaccion Mastercard: SELECT PPSE deja READY, SELECT de la aplicacion ACTIVE,
 * GET PROCESSING OPTIONS COMPLETED y GENERATE AC vuelve a IDLE.
 */
public enum ResponseState {
    IDLE,
    READY,
    ACTIVE,
    COMPLETED,
    WAITING
}
