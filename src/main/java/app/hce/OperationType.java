package app.hce;

/**
 * Enum de tipos de operaciones.
 */
public enum OperationType {
    /**
     * Each constant carries an explicit code, so reordering the constants never changes the codes.
     */
    ALTA_BIZUM(1),
    SOLICITUD_BIZUM(2),
    ENVIO_BIZUM(3),
    AUTENTICACION_OOB(4),
    VINCULACION(5),
    SELAE(6);

    /**
     * Código de la operación.
     */
    public final int code;

    OperationType(final int cod) {
        this.code = cod;
    }
}
