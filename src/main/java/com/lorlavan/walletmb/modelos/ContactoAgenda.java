/*
 * Holds an address-book contact with its list of phone numbers, an image string, and selection and
 * Bizum flags. It is Serializable and doubles as a Comparator that orders contacts by name. Each
 * TelefonoContacto in the list can point back to a contact, so the two types form a reference
 * cycle, which Java serialization follows without duplicating objects.
 */
package com.lorlavan.walletmb.modelos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class ContactoAgenda implements Serializable, Comparator<ContactoAgenda> {

    /**
     * The name and the phone list start non-null, so an instance from the no-arg constructor can
     * be compared and iterated without null checks.
     */
    private String nombre = "";
    private long idContacto;
    private ArrayList<TelefonoContacto> telefonosContacto = new ArrayList<>();
    private String imagen;
    private boolean bizumActivo;
    private boolean seleccionado;

    public ContactoAgenda() {
    }

    /**
     * Keeps the given phone list by reference, so later changes the caller makes to that list show
     * up in this contact.
     */
    public ContactoAgenda(long idContacto, String nombre, String imagen, boolean bizumActivo, boolean seleccionado, ArrayList<TelefonoContacto> telefonosContacto) {
        this.idContacto = idContacto;
        this.nombre = nombre;
        this.imagen = imagen;
        this.bizumActivo = bizumActivo;
        this.seleccionado = seleccionado;
        this.telefonosContacto = telefonosContacto;
    }

    /**
     * Copies into a new list of new TelefonoContacto objects, so selection changes on the copy's
     * phones leave the original untouched. Each copied phone still points to the same
     * ContactoAgenda as its source, not to this copy.
     */
    public ContactoAgenda(ContactoAgenda contactoAgenda){
        this.idContacto = contactoAgenda.getIdContacto();
        this.nombre = contactoAgenda.getNombre();
        this.imagen = contactoAgenda.getImagen();
        this.bizumActivo = contactoAgenda.isBizumActivo();
        this.seleccionado = contactoAgenda.isSeleccionado();
        this.telefonosContacto = new ArrayList<>();
        for (TelefonoContacto telefonoContacto : contactoAgenda.getTelefonosContacto()){
            telefonosContacto.add(new TelefonoContacto(telefonoContacto));
        }
    }

    /**
     * Phone-only contact: the id is -1, the name stays empty and the flags stay false.
     */
    public ContactoAgenda (ArrayList<TelefonoContacto> telefonosContacto) {
        this.telefonosContacto = telefonosContacto;
        this.idContacto = -1;
    }

    public long getIdContacto() {
        return idContacto;
    }

    public void setIdContacto(long idContacto) {
        this.idContacto = idContacto;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public boolean isBizumActivo() {
        return bizumActivo;
    }

    public void setBizumActivo(boolean bizumActivo) {
        this.bizumActivo = bizumActivo;
    }

    public boolean isSeleccionado() {
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public ArrayList<TelefonoContacto> getTelefonosContacto() {
        return telefonosContacto;
    }

    public void setTelefonosContacto(ArrayList<TelefonoContacto> telefonosContacto) {
        this.telefonosContacto = telefonosContacto;
    }

    /**
     * Case-insensitive name order: "ana" and "Ana" compare as 0, and "ana" sorts before "Bruno".
     * Only the two arguments are read, never this instance's fields. A null name on either
     * argument throws NullPointerException.
     */
    @Override
    public int compare(ContactoAgenda o1, ContactoAgenda o2) {
        return o1.getNombre().compareToIgnoreCase(o2.getNombre());
    }

    /**
     * Phones print through TelefonoContacto.toString, which leaves out the back-reference, so
     * printing a contact does not loop.
     */
    @Override
    public String toString() {
        return "ContactoAgenda{" +
                ", idContacto='" + idContacto + '\'' +
                ", nombre='" + nombre + '\'' +
                ", imagen='" + imagen + '\'' +
                ", bizumActivo='" + bizumActivo + '\'' +
                ", seleccionado='" + seleccionado + '\'' +
                ", telefonosContacto='" + telefonosContacto + '\'' +
                '}';
    }
}
