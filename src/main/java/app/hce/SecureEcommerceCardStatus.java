package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configurar tarjetas comercio electronico seguro.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SecureEcommerceCardStatus extends BaseRequest {
    /**
     * Identificador de la tarjeta.
     */
    private Integer idTarjeta;
    /**
     * Acción de comercio electrónico seguro.
     */
    private Integer accionComercioElectronicoSeguro;

    /**
     * Constructor por defecto.
     */
    public SecureEcommerceCardStatus() {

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
     * @return the accionComercioElectronicoSeguro
     */
    public final Integer getAccionComercioElectronicoSeguro() {
        // The action code is passed through as given. No allowed range is checked here, and null
        // stays null.
        return accionComercioElectronicoSeguro;
    }

    /**
     * @param accionComercioElectronicoSeguro
     *        the accionComercioElectronicoSeguro to set
     */
    public final void setAccionComercioElectronicoSeguro(final Integer accionComercioElectronicoSeguro) {
        this.accionComercioElectronicoSeguro = accionComercioElectronicoSeguro;
    }
}
