package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configurar tarjetas.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardActionSettings extends BaseRequest {
    /**
     * Identificador de la tarjeta.
     */
    private Integer idTarjeta;
    /**
     * Acción fuera de Europa.
     */
    private Integer accionFueraEuropa;
    /**
     * Acción de comercio electrónico.
     */
    private Integer accionComercioElectronico;
    /**
     * Acción de contactless.
     */
    private Integer accionContactless;
    /**
     * Fecha de caducidad Fuera Europa.
     */
    private String fechaCaducidadFueraEuropa;
    /**
     * Fecha de caducidad Comercio Electrónico.
     */
    private String fechaCaducidadComercioElectronico;
    /**
     * Fecha de inicio Fuera Europa.
     */
    private String fechaInicioFueraEuropa;
    /**
     * Fecha de inicio Comercio Electrónico.
     */
    private String fechaInicioComercioElectronico;

    /**
     * Constructor por defecto.
     */
    public CardActionSettings() {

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
     * @return the accionFueraEuropa
     */
    public final Integer getAccionFueraEuropa() {
        // Action codes are passed through as given, and no allowed values are checked here. Each
        // of the three may be null independently.
        return accionFueraEuropa;
    }

    /**
     * @param accionFueraEuropa
     *        the accionFueraEuropa to set
     */
    public final void setAccionFueraEuropa(final Integer accionFueraEuropa) {
        this.accionFueraEuropa = accionFueraEuropa;
    }

    /**
     * @return the accionComercioElectronico
     */
    public final Integer getAccionComercioElectronico() {
        return accionComercioElectronico;
    }

    /**
     * @param accionComercioElectronico
     *        the accionComercioElectronico to set
     */
    public final void setAccionComercioElectronico(final Integer accionComercioElectronico) {
        this.accionComercioElectronico = accionComercioElectronico;
    }

    /**
     * @return the accionContactless
     */
    public final Integer getAccionContactless() {
        // Contactless has an action code but no start or expiry date, unlike the out-of-Europe and
        // e-commerce settings.
        return accionContactless;
    }

    /**
     * @param accionContactless
     *        the accionContactless to set
     */
    public final void setAccionContactless(final Integer accionContactless) {
        this.accionContactless = accionContactless;
    }

    /**
     * @return the fechaCaducidadFueraEuropa
     */
    public final String getFechaCaducidadFueraEuropa() {
        // Expiry date as text. Nothing here checks its format or that it falls after
        // fechaInicioFueraEuropa.
        return fechaCaducidadFueraEuropa;
    }

    /**
     * @param fechaCaducidadFueraEuropa
     *        the fechaCaducidadFueraEuropa to set
     */
    public final void setFechaCaducidadFueraEuropa(final String fechaCaducidadFueraEuropa) {
        this.fechaCaducidadFueraEuropa = fechaCaducidadFueraEuropa;
    }

    /**
     * @return the fechaCaducidadComercioElectronico
     */
    public final String getFechaCaducidadComercioElectronico() {
        // Expiry date as text. Nothing here checks its format or that it falls after
        // fechaInicioComercioElectronico.
        return fechaCaducidadComercioElectronico;
    }

    /**
     * @param fechaCaducidadComercioElectronico
     *        the fechaCaducidadComercioElectronico to set
     */
    public final void setFechaCaducidadComercioElectronico(final String fechaCaducidadComercioElectronico) {
        this.fechaCaducidadComercioElectronico = fechaCaducidadComercioElectronico;
    }

    /**
     * @return the fechaInicioFueraEuropa
     */
    public final String getFechaInicioFueraEuropa() {
        // Start date as text; it pairs with fechaCaducidadFueraEuropa.
        return fechaInicioFueraEuropa;
    }

    /**
     * @param fechaInicioFueraEuropa
     *        the fechaInicioFueraEuropa to set
     */
    public final void setFechaInicioFueraEuropa(final String fechaInicioFueraEuropa) {
        this.fechaInicioFueraEuropa = fechaInicioFueraEuropa;
    }

    /**
     * @return the fechaInicioComercioElectronico
     */
    public final String getFechaInicioComercioElectronico() {
        // Start date as text; it pairs with fechaCaducidadComercioElectronico.
        return fechaInicioComercioElectronico;
    }

    /**
     * @param fechaInicioComercioElectronico
     *        the fechaInicioComercioElectronico to set
     */
    public final void setFechaInicioComercioElectronico(final String fechaInicioComercioElectronico) {
        this.fechaInicioComercioElectronico = fechaInicioComercioElectronico;
    }
}
