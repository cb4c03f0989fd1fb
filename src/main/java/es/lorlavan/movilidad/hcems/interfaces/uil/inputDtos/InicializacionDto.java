/*
 * Initialization input that holds a user id and a selector between CPD1 (0) and CPD2 (1). The
 * two-argument constructor leaves the selector at CPD1. The three-argument constructor stores any
 * int it is given, so values other than 0 and 1 are kept as well.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public class InicializacionDto extends UilBaseInputDto {

    public static final int CPD1 = 0;
    public static final int CPD2 = 1;

    private String idUsuario = null;
    private int selectorCPD = CPD1;

    public InicializacionDto(String idUsuario, Context context) {
        super(context);
        this.idUsuario = idUsuario;
    }

    public InicializacionDto(String idUsuario, Context context, int selectorCPD) {
        this(idUsuario, context);
        this.selectorCPD = selectorCPD;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public int getSelectorCPD() {
        return selectorCPD;
    }

    /**
     * idUsuario is the only field with a setter; the selector cannot change after construction.
     */
    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

}
