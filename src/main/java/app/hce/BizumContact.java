/*
 * Holds one phone contact for JSON binding. Jackson fills it through the setters and skips unknown
 * properties, while phone, email and social networks come from Contact.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A phone contact with its device id, name and photo, and whether it uses Bizum.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BizumContact extends Contact {

    private long id;
    private String nombre;
    private String imagen;
    /**
     * Defaults to false, so a contact read without this property counts as not using Bizum.
     */
    private boolean bizum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isBizum() {
        return bizum;
    }

    public void setBizum(boolean bizum) {
        this.bizum = bizum;
    }
}
