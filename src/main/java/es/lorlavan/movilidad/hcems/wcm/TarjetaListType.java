package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

import app.hce.djh;

final class TarjetaListType extends djh<List<TarjetaDto>>
{
    private CardSyncTask owner;

    TarjetaListType(CardSyncTask packet)
    {
        super();
        this.owner = packet;
    }
}
