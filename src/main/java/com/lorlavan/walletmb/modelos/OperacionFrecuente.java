/*
 * Mutable holder for the data of one operation: recipient user ids, a phone, a list of selected
 * phones, a concept, an amount kept as text, an account id, and three boolean flags that start
 * false.
 */
package com.lorlavan.walletmb.modelos;

import java.util.List;

public class OperacionFrecuente {

    /**
     * Both lists start null. They are stored and returned by reference, so a caller that changes a
     * list after passing it to a setter changes this object too.
     */
    private List<String> idsUsuarioReceptor;
    private String telefono;
    private String concepto;
    /**
     * The amount is a String, so nothing here parses or rounds it.
     */
    private String importe;
    /**
     * Boxed Integer that stays null until setIdCuenta is called; unboxing it before then throws
     * NullPointerException.
     */
    private Integer idCuenta;
    private List<TelefonoSeleccionado> telefonosSeleccionados;
    private boolean esUnEnvio = false;
    private boolean isSelected = false;
    private boolean esOng = false;

    public String getImporte() {
        return importe;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public Integer getIdCuenta() {
        return idCuenta;
    }

    public void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    public List<String> getIdsUsuarioReceptor() {
        return idsUsuarioReceptor;
    }

    public void setIdsUsuarioReceptor(List<String> idsUsuarioReceptor) {
        this.idsUsuarioReceptor = idsUsuarioReceptor;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public boolean isEsUnEnvio() {
        return esUnEnvio;
    }

    public void setEsUnEnvio(boolean esUnEnvio) {
        this.esUnEnvio = esUnEnvio;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean getEsOng() { return esOng; }

    public void setEsOng(boolean esOng) { this.esOng = esOng; }

    public void setTelefonosSeleccionados(List<TelefonoSeleccionado> telefonosSeleccionados) {
        this.telefonosSeleccionados = telefonosSeleccionados;
    }

    public List<TelefonoSeleccionado> getTelefonosSeleccionados() {
        return telefonosSeleccionados;
    }

}
