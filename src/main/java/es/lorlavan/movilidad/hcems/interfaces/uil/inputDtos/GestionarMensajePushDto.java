/*
 * Push message input that bundles a Context, a sender string and a string-to-string data map. It
 * does not extend UilBaseInputDto, so it keeps its own Context, and every field has a setter.
 */
package es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos;

import android.content.Context;

import java.util.Map;

public class GestionarMensajePushDto {

    private Context context;
    private String from;
    private Map<String, String> data;

    public GestionarMensajePushDto(Context context, String from, Map<String, String> data) {
        this.context = context;
        this.from = from;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it are visible in this object and
     * the reverse.
     */
    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
