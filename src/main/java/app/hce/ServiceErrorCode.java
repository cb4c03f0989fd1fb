package app.hce;

/**
 * Enumerado con códigos de error y su descripción.
 *
 */
public enum ServiceErrorCode {

    /**
     * Every description is empty, so only the code tells these constants apart. ERROR_SESION uses
     * 108, outside the 74001 to 74005 run.
     */
    ERROR_INICIALIZAR(74001, ""),
    ERROR_CREAR_SESION(74002, ""),
    ERROR_OBTENER_CODIGO_ACTIVACION(74003, ""),
    ERROR_ACTIVAR_LIBRERIA(74004, ""),
    ERROR_REGISTRAR_TARJETAS(74005, ""),
    ERROR_SESION(108,"");


    public final int code;
    private final String description;

    /**
     * Método de instancia que asocia al codigo de error su descripción.
     *
     * @param code        Código de error.
     * @param description Descripción asociada.
     */
    ServiceErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
