/*
 * Base of BizumContact, bound by Jackson with unknown properties ignored. It is Serializable, so
 * subclass fields must stay serializable too.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * A phone book contact as the server compares it: phone, email and social networks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Contact implements Serializable {

    private String telefono;
    private String email;
    /**
     * Elements are typed only as Object, so Jackson binds each JSON entry to a generic value, such
     * as a map for an object or a string for text.
     */
    private List<Object> listaRedesSociales;

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Object> getListaRedesSociales() {
        return listaRedesSociales;
    }

    public void setListaRedesSociales(List<Object> listaRedesSociales) {
        this.listaRedesSociales = listaRedesSociales;
    }
}
