package app.hce;

import java.util.List;

/**
 * Stores the caller's list itself, not a copy, so later changes to that list show here.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public final class ContactListRequest extends BaseRequest {

    private List<Contact> listaContactos;

    public final List<Contact> getListaContactos() {
        return this.listaContactos;
    }

    public final void setListaContactos(List<Contact> listaContactos) {
        this.listaContactos = listaContactos;
    }
}
