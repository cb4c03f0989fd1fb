/*
 * Serializable holder of one chosen phone with a name and a Bizum flag, plus a Parcelable.Creator
 * that builds instances from a Parcel.
 */
package com.lorlavan.walletmb.modelos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TelefonoSeleccionado implements Serializable {

    private String telefono;
    private String nombre;
    private boolean isBizumActivo = false;

    public TelefonoSeleccionado() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTelefono() {
        return this.telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public boolean isBizumActivo() {
        return isBizumActivo;
    }

    public void setBizumActivo(boolean bizumActivo) {
        isBizumActivo = bizumActivo;
    }

    /**
     * Reads nothing from the Parcel, so every instance built here has a null telefono, a null
     * nombre and isBizumActivo false.
     */
    public TelefonoSeleccionado(Parcel in) {
    }

    public static final Parcelable.Creator<TelefonoSeleccionado> CREATOR = new Parcelable.Creator<TelefonoSeleccionado>() {
        @Override
        public TelefonoSeleccionado createFromParcel(Parcel in) {
            return new TelefonoSeleccionado(in);
        }

        @Override
        public TelefonoSeleccionado[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new TelefonoSeleccionado[size];
        }
    };

}
