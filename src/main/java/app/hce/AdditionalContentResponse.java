/*
 * Holds the list of ImageMessage entries returned as additional content. Jackson fills it from
 * JSON and skips any extra properties instead of failing.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con el contenido adicional de una operación.
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AdditionalContentResponse {
    /**
     * Stays null until set or mapped, and the getter returns this same list.
     */
    private List<ImageMessage> listaContenidoAdicionalConsulta;

    /**
     * @return listaContenidoAdicionalConsulta
     */
    public List<ImageMessage> getListaContenidoAdicionalConsulta() {
        return listaContenidoAdicionalConsulta;
    }

    /**
     * @param listaContenidoAdicionalConsulta
     */
    public void setListaContenidoAdicionalConsulta(List<ImageMessage> listaContenidoAdicionalConsulta) {
        this.listaContenidoAdicionalConsulta = listaContenidoAdicionalConsulta;
    }
}
