/*
 * Serializable snapshot of a BulkTransferSummary: the constructor copies every field of the
 * summary through the setters, and the rest is plain getters and setters. The amount and the
 * counts are kept as text, the OperationDetail and ExtraField lists are held as the summary
 * returns them, and a set of public string constants is declared alongside.
 */
package com.lorlavan.walletmb.modelos;

import java.io.Serializable;
import java.util.List;

import app.hce.BulkTransferSummary;
import app.hce.ExtraField;
import app.hce.OperationDetail;

/**
 * Serializing an instance also writes both lists, so their elements must be Serializable at that
 * moment; otherwise ObjectOutputStream throws NotSerializableException.
 */
public class OperacionUnificadaBizum  implements Serializable {

    /**
     * The amount, the total and the three numero counts are Strings, so any arithmetic on them
     * needs parsing by the caller.
     */
    private String idOperacionMultiple, concepto, importe, numTotalOperaciones, idUsuarioEmisor, aliasEmisor, fechaHoraAlta, tipo, idPeticion, numeroAceptadas,
            numeroPendientes, numeroNoAceptadas;
    private List<OperationDetail> listaOperaciones;
    private Integer idCuentaEmisor;
    private String ibanEmisor;
    /**
     * Boxed Boolean copied straight from the summary, so it may be null; unboxing it in a
     * condition then throws NullPointerException.
     */
    private Boolean emisor;
    private List<ExtraField> listaCampos;

    /**
     * No value is longer than ten characters, and some differ from their names. PENDIENTE_ALTA
     * holds "PENDIENTEA", while PENDIENTE, PENDIENTER and PENDIENTEP are three separate values.
     * Compare text against the constants rather than against the spelled-out words.
     */
    public static final String PENDIENTE_ALTA = "PENDIENTEA", RECHAZADA = "RECHAZADA", PENDIENTE = "PENDIENTE", PENDIENTER = "PENDIENTER", PENDIENTEP = "PENDIENTEP", ERROR = "ERROR", ANULADA = "ANULADA";
    /**
     * Likewise, DEVOLUCION_PARCIAL holds "PARCIALMEN", PROCESANDO holds "PROCESO" and AUTENTICADA
     * holds "AUTENTICAD".
     */
    public static final String DEVUELTA = "DEVUELTA", ACEPTADA = "ACEPTADA", DEVOLUCION_PARCIAL = "PARCIALMEN", PROCESANDO = "PROCESO", DENEGADA = "DENEGADA", AUTENTICADA = "AUTENTICAD", CANCELADA = "CANCELADA";
    public static final String CADUCADA = "CADUCADA";

    /**
     * Fills every field at construction by delegating to the conversion method below, so a null
     * summary throws NullPointerException there.
     */
    public OperacionUnificadaBizum(BulkTransferSummary summary) {
        convertirOperacionBaseAOperacionUnificada(summary);
    }

    public String getIdOperacionMultiple() {
        return idOperacionMultiple;
    }

    public void setIdOperacionMultiple(String idOperacionMultiple) {
        this.idOperacionMultiple = idOperacionMultiple;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getImporte() {
        return importe;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public String getNumTotalOperaciones() {
        return numTotalOperaciones;
    }

    public void setNumTotalOperaciones(String numTotalOperaciones) {
        this.numTotalOperaciones = numTotalOperaciones;
    }

    public String getIdUsuarioEmisor() {
        return idUsuarioEmisor;
    }

    public void setIdUsuarioEmisor(String idUsuarioEmisor) {
        this.idUsuarioEmisor = idUsuarioEmisor;
    }

    public String getAliasEmisor() {
        return aliasEmisor;
    }

    public void setAliasEmisor(String aliasEmisor) {
        this.aliasEmisor = aliasEmisor;
    }

    public Integer getIdCuentaEmisor() {
        return idCuentaEmisor;
    }

    public void setIdCuentaEmisor(Integer idCuentaEmisor) {
        this.idCuentaEmisor = idCuentaEmisor;
    }

    public String getIbanEmisor() {
        return ibanEmisor;
    }

    public void setIbanEmisor(String ibanEmisor) {
        this.ibanEmisor = ibanEmisor;
    }

    public String getFechaHoraAlta() {
        return fechaHoraAlta;
    }

    public void setFechaHoraAlta(String fechaHoraAlta) {
        this.fechaHoraAlta = fechaHoraAlta;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Boolean getEmisor() {
        return emisor;
    }

    public void setEmisor(Boolean emisor) {
        this.emisor = emisor;
    }

    public String getIdPeticion() {
        return idPeticion;
    }

    public void setIdPeticion(String idPeticion) {
        this.idPeticion = idPeticion;
    }

    public List<OperationDetail> getListaOperaciones() {
        return listaOperaciones;
    }

    public void setListaOperaciones(List<OperationDetail> listaOperaciones) {
        this.listaOperaciones = listaOperaciones;
    }

    public String getNumeroAceptadas() {
        return numeroAceptadas;
    }

    public void setNumeroAceptadas(String numeroAceptadas) {
        this.numeroAceptadas = numeroAceptadas;
    }

    public String getNumeroPendientes() {
        return numeroPendientes;
    }

    public void setNumeroPendientes(String numeroPendientes) {
        this.numeroPendientes = numeroPendientes;
    }

    public String getNumeroNoAceptadas() {
        return numeroNoAceptadas;
    }

    public void setNumeroNoAceptadas(String numeroNoAceptadas) {
        this.numeroNoAceptadas = numeroNoAceptadas;
    }

    public List<ExtraField> getListaCampos() {
        return listaCampos;
    }

    public void setListaCampos(List<ExtraField> listaCampos) {
        this.listaCampos = listaCampos;
    }

    /**
     * Prints every field with its current value; the lists print through their own toString.
     */
    @Override
    public String toString() {
        return "OperacionUnificadaBizum{" +
                ", idOperacionMultiple='" + idOperacionMultiple + '\'' +
                ", concepto='" + concepto + '\'' +
                ", importe=" + importe + '\'' +
                ", numTotalOperaciones=" + numTotalOperaciones + '\'' +
                ", idUsuarioEmisor='" + idUsuarioEmisor + '\'' +
                ", aliasEmisor='" + aliasEmisor + '\'' +
                ", idCuentaEmisor='" + idCuentaEmisor + '\'' +
                ", ibanEmisor=" + ibanEmisor + '\'' +
                ", fechaHoraAlta=" + fechaHoraAlta + '\'' +
                ", tipo='" + tipo + '\'' +
                ", emisor='" + emisor + '\'' +
                ", idPeticion=" + idPeticion + '\'' +
                ", listaOperaciones=" + listaOperaciones + '\'' +
                ", listaCampos=" + listaCampos + '\'' +
                ", numeroAceptadas=" + numeroAceptadas + '\'' +
                ", numeroPendientes=" + numeroPendientes + '\'' +
                ", numeroNoAceptadas=" + numeroNoAceptadas + '\'' +
                '}';
    }

    /**
     * Copies all seventeen fields one to one through the setters, overwriting every current value.
     * Because the method is public, calling it again later reloads the object from another
     * summary. The lists are kept exactly as the summary's getters return them.
     */
    public void convertirOperacionBaseAOperacionUnificada(BulkTransferSummary operacionBaseBizum) {
        setIdOperacionMultiple(operacionBaseBizum.getIdOperacionMultiple());
        setConcepto(operacionBaseBizum.getConcepto());
        setImporte(operacionBaseBizum.getImporte());
        setNumTotalOperaciones(operacionBaseBizum.getNumTotalOperaciones());
        setIdUsuarioEmisor(operacionBaseBizum.getIdUsuarioEmisor());
        setAliasEmisor(operacionBaseBizum.getAliasEmisor());
        setIdCuentaEmisor(operacionBaseBizum.getIdCuentaEmisor());
        setIbanEmisor(operacionBaseBizum.getIbanEmisor());
        setFechaHoraAlta(operacionBaseBizum.getFechaHoraAlta());
        setTipo(operacionBaseBizum.getTipo());
        setEmisor(operacionBaseBizum.getEmisor());
        setIdPeticion(operacionBaseBizum.getIdPeticion());
        setListaOperaciones(operacionBaseBizum.getListaOperaciones());
        setListaCampos(operacionBaseBizum.getListaCampos());
        setNumeroAceptadas(operacionBaseBizum.getNumeroAceptadas());
        setNumeroNoAceptadas(operacionBaseBizum.getNumeroNoAceptadas());
        setNumeroPendientes(operacionBaseBizum.getNumeroPendientes());
    }
}
