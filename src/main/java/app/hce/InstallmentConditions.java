package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Condiciones para cuotas.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class InstallmentConditions {
    /**
     * Interés.
     */
    private Integer interes;
    /**
     * Cuotas mínimas.
     */
    private Integer cuotasMin;
    /**
     * Cuotas máximas.
     */
    private Integer cuotasMax;
    /**
     * Importe máximo.
     */
    private Long importeMaximo;
    /**
     * Mínimo límite.
     */
    private Long minimoLimite;

    /**
     * Constructor por defecto.
     */
    public InstallmentConditions() {

    }

    /**
     * @return the interes como int
     */
    public final int getInteres() {
        // The field is an Integer but the getter returns int, so an unset value is returned as 0.
        return interes == null ? 0 : interes;
    }

    /**
     * @param interes
     *        the interes to set
     */
    public final void setInteres(final int interes) {
        // Takes a primitive, so once set the field can no longer be null.
        this.interes = interes;
    }

    /**
     * @return the cuotasMin como int
     */
    public final int getCuotasMin() {
        // Same unboxing rule: an unset value is returned as 0.
        return cuotasMin == null ? 0 : cuotasMin;
    }

    /**
     * @param cuotasMin
     *        the cuotasMin to set
     */
    public final void setCuotasMin(final int cuotasMin) {
        this.cuotasMin = cuotasMin;
    }

    /**
     * @return the cuotasMax como int
     */
    public final int getCuotasMax() {
        // An unset value is returned as 0. Nothing checks it against cuotasMin.
        return cuotasMax == null ? 0 : cuotasMax;
    }

    /**
     * @param cuotasMax
     *        the cuotasMax to set
     */
    public final void setCuotasMax(final int cuotasMax) {
        this.cuotasMax = cuotasMax;
    }

    /**
     * @return the importeMaximo como long
     */
    public final long getImporteMaximo() {
        // Long field unboxed to long; an unset value is returned as 0.
        return importeMaximo == null ? 0L : importeMaximo;
    }

    /**
     * @param importeMaximo
     *        the importeMaximo to set
     */
    public final void setImporteMaximo(final long importeMaximo) {
        this.importeMaximo = importeMaximo;
    }

    /**
     * @return the minimoLimite como long
     */
    public final long getMinimoLimite() {
        // An unset value is returned as 0.
        return minimoLimite == null ? 0L : minimoLimite;
    }

    /**
     * @param minimoLimite
     *        the minimoLimite to set
     */
    public final void setMinimoLimite(final long minimoLimite) {
        this.minimoLimite = minimoLimite;
    }

}
