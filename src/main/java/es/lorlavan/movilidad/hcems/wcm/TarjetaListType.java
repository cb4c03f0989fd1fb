/*
 * A Gson type token for a List of TarjetaDto, which keeps the generic element type available when
 * parsing card lists.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.List;

import com.google.gson.reflect.TypeToken;

final class TarjetaListType extends TypeToken<List<TarjetaDto>>
{
    private CardSyncTask owner;

    TarjetaListType(CardSyncTask packet)
    {
        super();
        this.owner = packet;
    }
}
