/*
 * Request body that sends a list of Contact entries on top of BaseRequest's fields; the list is
 * stored and returned by reference, without copying.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class ContactListRequest extends BaseRequest {

    private List<Contact> listaContactos;

    public final List<Contact> getListaContactos() {
        return this.listaContactos;
    }

    public final void setListaContactos(List<Contact> listaContactos) {
        this.listaContactos = listaContactos;
    }
}
