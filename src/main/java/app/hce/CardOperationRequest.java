package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Petición para asociar/desasociar una tarjeta
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardOperationRequest extends BaseRequest {

    /**
     * Alta de tarjeta
     */
    public static final String TIPO_OPERACION_ALTA = "A";

    /**
     * Baja de tarjeta
     */
    public static final String TIPO_OPERACION_BAJA = "B";


    /**
     * Operación a realizar. Los valores posibles son:
     * 
     * A: Alta de tarjeta.
     * B: Baja de tarjeta.
     */
    private String operacion;

    /**
     * Id interno de la tarjeta.
     */
    private int idTarjeta;


    public final String getOperacion() {
        return operacion;
    }

    public final void setOperacion(String operacion) {
        this.operacion = operacion;
    }

    public final int getIdTarjeta() {
        return idTarjeta;
    }

    public final void setIdTarjeta(int idTarjeta) {
        this.idTarjeta = idTarjeta;
    }
}
