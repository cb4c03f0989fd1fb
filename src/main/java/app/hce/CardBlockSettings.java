package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configurar bloqueo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardBlockSettings extends BaseRequest {
    /**
     * Identificador de la tarjeta.
     */
    private Integer idTarjeta;
    /**
     * Fecha de caducidad.
     */
    private String fechaCaducidadBloqueo;
    /**
     * Acción de bloqueo.
     */
    private Integer accionBloqueo;

    /**
     * Constructor por defecto.
     */
    public CardBlockSettings() {

    }

    /**
     * @return the idTarjeta
     */
    public final Integer getIdTarjeta() {
        // Integer, so null when not set rather than 0.
        return idTarjeta;
    }

    /**
     * @param idTarjeta
     *        the idTarjeta to set
     */
    public final void setIdTarjeta(final Integer idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    /**
     * @return the fechaCaducidadBloqueo
     */
    public final String getFechaCaducidadBloqueo() {
        // Expiry date as text. No format is checked, and it may be null.
        return fechaCaducidadBloqueo;
    }

    /**
     * @param fechaCaducidadBloqueo
     *        the fechaCaducidadBloqueo to set
     */
    public final void setFechaCaducidadBloqueo(final String fechaCaducidadBloqueo) {
        this.fechaCaducidadBloqueo = fechaCaducidadBloqueo;
    }

    /**
     * @return the accionBloqueo
     */
    public final Integer getAccionBloqueo() {
        // Block action code passed through as given; no allowed values are checked here.
        return accionBloqueo;
    }

    /**
     * @param accionBloqueo
     *        the accionBloqueo to set
     */
    public final void setAccionBloqueo(final Integer accionBloqueo) {
        this.accionBloqueo = accionBloqueo;
    }
}
