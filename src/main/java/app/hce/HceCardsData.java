/*
 * Pairs an HCE user id with the list of that user's card data records; a mutable holder whose
 * setters store the given list reference without copying or checks.
 */
package app.hce;

import es.lorlavan.wmb.library2.domain.entities.dtos.hce.TarjetaDatosHce;

import java.util.List;

public final class HceCardsData {

    private String idUserHce;
    private List<TarjetaDatosHce> tarjetaDatosHceList;


    public final List<TarjetaDatosHce> getTarjetaDatosHceList() {
        return tarjetaDatosHceList;
    }

    public final void setTarjetaDatosHceList(List<TarjetaDatosHce> tarjetaDatosHceList) {
        this.tarjetaDatosHceList = tarjetaDatosHceList;
    }

    public final String getIdUserHce() {
        return idUserHce;
    }

    public final void setIdUserHce(String idUserHce) {
        this.idUserHce = idUserHce;
    }
}
