/*
 * Input that holds a user id and a device id together with the Context. Both strings are set only
 * by the constructor, because the class has no setters for them.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class AutoActivacionDto extends UilBaseInputDto {

    private String idUsuario = null;
    private String idDispositivo = null;

    public AutoActivacionDto(String idUsuario, String idDispositivo, Context context) {
        super(context);
        this.idUsuario = idUsuario;
        this.idDispositivo = idDispositivo;
    }

    public String getIdDispositivo() {
        return idDispositivo;
    }

    public String getIdUsuario() {
        return idUsuario;
    }
}
