/*
 * Abstract base that stores the Android Context each subclass passes to its constructor.
 * setContext can replace that Context later.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

public abstract class UilBaseInputDto {

    private Context context = null;

    public UilBaseInputDto(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
