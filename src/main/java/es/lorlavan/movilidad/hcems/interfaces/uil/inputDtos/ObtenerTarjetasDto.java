/*
 * Input that carries only the Context held by UilBaseInputDto and has no fields of its own.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class ObtenerTarjetasDto extends UilBaseInputDto {
    public ObtenerTarjetasDto(Context context) {
        super(context);
    }
}
