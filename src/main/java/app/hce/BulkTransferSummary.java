package app.hce;

import java.io.Serializable;
import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Summary of one multiple operation; OperationsPage holds a list of these. Java serialization
 * writes listaOperaciones and listaCampos along with it, so serializing fails if any element in
 * them is not serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BulkTransferSummary extends BaseResponse implements Serializable {

    /**
     * Identificador de la operación múltiple
     */
    private String idOperacionMultiple;
    /**
    * Concepto
    */
    private String concepto;
    /**
     * Importe
     */
    private String importe;
    /**
     * Número total de operaciones
     */
    private String numTotalOperaciones;
    /**
     * Identificador del usuario emisor.
     */
    private String idUsuarioEmisor;
    /**
     * Alias del usuario emisor.
     */
    private String aliasEmisor;
    /**
     * Id. Cuenta del usuario emisor.
     */
    private Integer idCuentaEmisor;
    /**
     * IBAN del usuario emisor.
     */
    private String ibanEmisor;
    /**
     * Fecha hora de alta
     */
    private String fechaHoraAlta;
    /**
     * Tipo operación Múltiple
     */
    private String tipo;
    /**
     * Usuario emisor
     */
    private Boolean emisor;
    /**
     * Identificador de petición.
     */
    private String idPeticion;
    /**
     * Lista de las subordenes de la operación múltiple.
     */
    private List<OperationDetail> listaOperaciones;
    /**
     * Número de operaciones aceptadas.
     */
    private String numeroAceptadas;
    /**
     * Número de operaciones pendientes.
     */
    private String numeroPendientes;
    /**
     * Número de operaciones no aceptadas.
     */
    private String numeroNoAceptadas;
    /**
     * Lista de campos.
     */
    private List<ExtraField> listaCampos;

    /**
     * Constructor.
     */
    public BulkTransferSummary() {

    }

    /**
     * @return the idOperacionMultiple
     */
    public final String getIdOperacionMultiple() {
        return idOperacionMultiple;
    }

    /**
     * @param idOperacionMultiple the idOperacionMultiple to set
     */
    public final void setIdOperacionMultiple(final String idOperacionMultiple) {
        this.idOperacionMultiple = idOperacionMultiple;
    }

    /**
     * @return the concepto
     */
    public final String getConcepto() {
        return concepto;
    }

    /**
     * @param concepto the concepto to set
     */
    public final void setConcepto(final String concepto) {
        this.concepto = concepto;
    }

    /**
     * @return the importe
     */
    public final String getImporte() {
        // The amount stays as text as received. It must be parsed before any arithmetic, and it is
        // null when absent.
        return importe;
    }

    /**
     * @param importe the importe to set
     */
    public final void setImporte(final String importe) {
        this.importe = importe;
    }

    /**
     * @return the numTotalOperaciones
     */
    public final String getNumTotalOperaciones() {
        // Count kept as text. Nothing here keeps it equal to the size of listaOperaciones or to
        // the sum of the accepted, pending and not-accepted counts.
        return numTotalOperaciones;
    }

    /**
     * @param numTotalOperaciones the numTotalOperaciones to set
     */
    public final void setNumTotalOperaciones(final String numTotalOperaciones) {
        this.numTotalOperaciones = numTotalOperaciones;
    }

    /**
     * @return the idUsuarioEmisor
     */
    public final String getIdUsuarioEmisor() {
        return idUsuarioEmisor;
    }

    /**
     * @param idUsuarioEmisor the idUsuarioEmisor to set
     */
    public final void setIdUsuarioEmisor(final String idUsuarioEmisor) {
        this.idUsuarioEmisor = idUsuarioEmisor;
    }

    /**
     * @return the aliasEmisor
     */
    public final String getAliasEmisor() {
        return aliasEmisor;
    }

    /**
     * @param aliasEmisor the aliasEmisor to set
     */
    public final void setAliasEmisor(final String aliasEmisor) {
        this.aliasEmisor = aliasEmisor;
    }

    /**
     * @return the idCuentaEmisor
     */
    public final Integer getIdCuentaEmisor() {
        // Integer, so null when absent. Unboxing it straight into an int throws
        // NullPointerException.
        return idCuentaEmisor;
    }

    /**
     * @param idCuentaEmisor the idCuentaEmisor to set
     */
    public final void setIdCuentaEmisor(final Integer idCuentaEmisor) {
        this.idCuentaEmisor = idCuentaEmisor;
    }


    /**
     * @return the ibanEmisor
     */
    public final String getIbanEmisor() {
        return ibanEmisor;
    }

    /**
     * @param ibanEmisor the ibanEmisor to set
     */
    public final void setIbanEmisor(final String ibanEmisor) {
        this.ibanEmisor = ibanEmisor;
    }

    /**
     * @return the fechaHoraAlta
     */
    public final String getFechaHoraAlta() {
        // Date and time as text; no format is checked here.
        return fechaHoraAlta;
    }

    /**
     * @param fechaHoraAlta the fechaHoraAlta to set
     */
    public final void setFechaHoraAlta(final String fechaHoraAlta) {
        this.fechaHoraAlta = fechaHoraAlta;
    }

    /**
     * @return the tipo
     */
    public final String getTipo() {
        return tipo;
    }

    /**
     * @param tipo the tipo to set
     */
    public final void setTipo(final String tipo) {
        this.tipo = tipo;
    }

    /**
     * @return the emisor
     */
    public final Boolean getEmisor() {
        // Boolean, so it has three states: true, false, and null when not set.
        return emisor;
    }

    /**
     * @param emisor the emisor to set
     */
    public final void setEmisor(final Boolean emisor) {
        this.emisor = emisor;
    }

    /**
     * @return the idPeticion
     */
    public final String getIdPeticion() {
        return idPeticion;
    }

    /**
     * @param idPeticion the idPeticion to set
     */
    public final void setIdPeticion(final String idPeticion) {
        this.idPeticion = idPeticion;
    }

    public final List<OperationDetail> getListaOperaciones() {
        // Returns the stored list itself, so changes made through it alter this object.
        return listaOperaciones;
    }

    public final void setListaOperaciones(final List<OperationDetail> listaOperaciones) {
        // Keeps the caller's list, not a copy, so later changes to that list show here too.
        this.listaOperaciones = listaOperaciones;
    }

    public final String getNumeroAceptadas() {
        // Like the pending and not-accepted counts, this is text and is not checked against
        // listaOperaciones.
        return numeroAceptadas;
    }

    public final void setNumeroAceptadas(String numeroAceptadas) {
        this.numeroAceptadas = numeroAceptadas;
    }

    public final String getNumeroPendientes() {
        return numeroPendientes;
    }

    public final void setNumeroPendientes(String numeroPendientes) {
        this.numeroPendientes = numeroPendientes;
    }

    public final String getNumeroNoAceptadas() {
        return numeroNoAceptadas;
    }

    public final void setNumeroNoAceptadas(String numeroNoAceptadas) {
        this.numeroNoAceptadas = numeroNoAceptadas;
    }

    public final List<ExtraField> getListaCampos() {
        // Returns the stored list itself, or null when never set.
        return listaCampos;
    }

    public final void setListaCampos(List<ExtraField> listaCampos) {
        this.listaCampos = listaCampos;
    }
}
