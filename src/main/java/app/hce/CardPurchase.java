package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Compra en un establecimiento con una tarjeta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CardPurchase extends BaseRequest {
    /**
     * Identificador de la tarjeta.
     */
    private Integer idTarjeta;
    /**
     * Importe.
     */
    private String importe;
    /**
     * Número de cuotas.
     */
    private int numeroCuotas;
    /**
     * Nombre del comercio.
     */
    private String nombreComercio;
    /**
     * Fecha.
     */
    private String fecha;

    /**
     * Constructor por defecto.
     */
    public CardPurchase() {

    }

    /**
     * @return the idTarjeta
     */
    public final Integer getIdTarjeta() {
        // Integer, so an unset card id is null here, unlike CardIdentifier where it reads as 0.
        return idTarjeta;
    }

    /**
     * @param idTarjeta
     *        idTarjeta to set
     */
    public final void setIdTarjeta(final Integer idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    /**
     * @return the importe
     */
    public final String getImporte() {
        // Amount as text; no format or sign is checked here.
        return importe;
    }

    /**
     * @param importe
     *        the importe to set
     */
    public final void setImporte(final String importe) {
        this.importe = importe;
    }

    /**
     * @return the numeroCuotas como int
     */
    public final int getNumeroCuotas() {
        // Primitive int, so an unset count reads as 0. Nothing here checks it against
        // InstallmentConditions limits.
        return numeroCuotas;
    }

    /**
     * @param numeroCuotas
     *        the numeroCuotas to set
     */
    public final void setNumeroCuotas(final int numeroCuotas) {
        this.numeroCuotas = numeroCuotas;
    }

    /**
     * @return the nombreComercio
     */
    public final String getNombreComercio() {
        return nombreComercio;
    }

    /**
     * @param nombreComercio
     *        the nombreComercio to set
     */
    public final void setNombreComercio(final String nombreComercio) {
        this.nombreComercio = nombreComercio;
    }

    /**
     * @return the fecha
     */
    public final String getFecha() {
        // Date as text; no format is checked here.
        return fecha;
    }

    /**
     * @param fecha
     *        the fecha to set
     */
    public final void setFecha(final String fecha) {
        this.fecha = fecha;
    }
}
