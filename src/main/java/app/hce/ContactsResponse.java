/*
 * Response holding a list of BizumContact entries; the getter returns the stored list itself,
 * which is null if the payload had none.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactsResponse extends BaseResponse {

    private List<BizumContact> listaContactos;

    public List<BizumContact> getListaContactos() {
        return this.listaContactos;
    }

    public void setListaContactos(List<BizumContact> listaContactos) {
        this.listaContactos = listaContactos;
    }
}
