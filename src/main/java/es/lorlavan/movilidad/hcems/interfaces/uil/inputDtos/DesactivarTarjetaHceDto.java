/*
 * Input that carries only the Context held by UilBaseInputDto and has no fields of its own.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class DesactivarTarjetaHceDto extends UilBaseInputDto {

    public DesactivarTarjetaHceDto(Context context) {
        super(context);
    }
}
