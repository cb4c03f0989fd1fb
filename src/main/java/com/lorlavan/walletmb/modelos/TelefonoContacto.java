/*
 * Holds one phone number of a contact, with a selected flag, a Bizum flag and a back-reference to
 * a ContactoAgenda.
 */
package com.lorlavan.walletmb.modelos;

import java.io.Serializable;

public class TelefonoContacto implements Serializable {

    private String numero;
    private boolean numeroSeleccionado;
    private boolean bizumActivo;
    /**
     * Back-reference to the contact. toString leaves it out; including it would make toString
     * recurse without end, because ContactoAgenda.toString prints its phones.
     */
    private ContactoAgenda contactoAgenda;

    public TelefonoContacto(String numero, ContactoAgenda contactoAgenda) {
        this.numero = numero;
        this.numeroSeleccionado = false;
        this.bizumActivo = false;
        this.contactoAgenda = contactoAgenda;
    }

    /**
     * Copies the number and both flags but shares the same ContactoAgenda reference. As a result,
     * the phones made by ContactoAgenda's copy constructor still point at the original contact.
     */
    public TelefonoContacto (TelefonoContacto telefonoContacto){
        this.numero = telefonoContacto.getNumero();
        this.numeroSeleccionado = telefonoContacto.isNumeroSeleccionado();
        this.bizumActivo = telefonoContacto.isBizumActivo();
        this.contactoAgenda = telefonoContacto.getContactoAgenda();
    }

    /**
     * Number only: both flags default to false and contactoAgenda stays null, so callers must
     * null-check getContactoAgenda for instances built this way.
     */
    public TelefonoContacto(String numero) {
        this.numero = numero;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public boolean isNumeroSeleccionado() {
        return numeroSeleccionado;
    }

    public void setNumeroSeleccionado(boolean numeroSeleccionado) {
        this.numeroSeleccionado = numeroSeleccionado;
    }

    public boolean isBizumActivo() {
        return bizumActivo;
    }

    public void setBizumActivo(boolean bizumActivo) {
        this.bizumActivo = bizumActivo;
    }

    public ContactoAgenda getContactoAgenda() {
        return contactoAgenda;
    }

    public void setContactoAgenda(ContactoAgenda contactoAgenda) {
        this.contactoAgenda = contactoAgenda;
    }

    @Override
    public String toString() {
        return "TelefonoContacto{" +
                ", numero='" + numero + '\'' +
                ", numeroSeleccionado='" + numeroSeleccionado + '\'' +
                ", bizumActivo='" + bizumActivo + '\'' +
                '}';
    }
}
