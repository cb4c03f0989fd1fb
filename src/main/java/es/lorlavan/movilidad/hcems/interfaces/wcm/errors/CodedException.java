package es.lorlavan.movilidad.hcems.interfaces.wcm.errors;

public final class CodedException extends Exception {

    /**
     * Public and mutable; starts at 0, but every constructor overwrites it with the given code.
     */
    public int code = 0;

    public CodedException(final int code) {
        super();
        this.code = code;
    }

    /**
     * Excepción con código de error
     *
     * @param message mensaje
     * @param code    código de error
     */
    public CodedException(final String message, final int code) {
        super(message);
        this.code = code;
    }
}
