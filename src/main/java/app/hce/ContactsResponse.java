package app.hce;

import java.util.List;

/**
 * Not final, unlike most models here. listaContactos is null when not set.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class ContactsResponse extends BaseResponse {

    private List<BizumContact> listaContactos;

    public List<BizumContact> getListaContactos() {
        return this.listaContactos;
    }

    public void setListaContactos(List<BizumContact> listaContactos) {
        this.listaContactos = listaContactos;
    }
}
