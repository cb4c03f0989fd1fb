/*
 * Input that wraps one TarjetaDto together with the Context; the card reference is stored as
 * passed and getTarjeta returns that same reference.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

public class ActivarTarjetaHceDto extends UilBaseInputDto {


    private TarjetaDto tarjeta = null;

    public ActivarTarjetaHceDto(TarjetaDto tarjeta, Context context) {
        super(context);
        this.tarjeta = tarjeta;
    }

    public TarjetaDto getTarjeta() {
        return tarjeta;
    }
}
