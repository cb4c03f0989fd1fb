package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Datos entrada a operación operaciones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OperationsQuery extends BaseRequest {
    /**
     * Fecha inicio.
     */
    private String fechaInicio;
    /**
     * Fecha fin.
     */
    private String fechaFin;
    /**
     * Elementos por página.
     */
    private String elementos;
    /**
     * Número de página.
     */
    private String pagina;

    /**
     * Constructor sin parámetros.
     */
    public OperationsQuery() {
    }

    /**
     * @return the fechaInicio
     */
    public final String getFechaInicio() {
        // Dates travel as text. Nothing here checks their format or that fechaInicio is not after
        // fechaFin.
        return fechaInicio;
    }

    /**
     * @param fechaInicio the fechaInicio to set
     */
    public final void setFechaInicio(final String fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    /**
     * @return the fechaFin
     */
    public final String getFechaFin() {
        return fechaFin;
    }

    /**
     * @param fechaFin the fechaFin to set
     */
    public final void setFechaFin(final String fechaFin) {
        this.fechaFin = fechaFin;
    }

    /**
     * @return the elementos
     */
    public final String getElementos() {
        // Page size as text. A non-numeric, zero or negative value is passed through unchanged.
        return elementos;
    }

    /**
     * @param elementos the elementos to set
     */
    public final void setElementos(final String elementos) {
        this.elementos = elementos;
    }

    /**
     * @return the pagina
     */
    public final String getPagina() {
        // Page number as text; it is not parsed or range-checked here.
        return pagina;
    }

    /**
     * @param pagina the pagina to set
     */
    public final void setPagina(final String pagina) {
        this.pagina = pagina;
    }

}
