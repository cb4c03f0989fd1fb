package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Información sobre los Términos y Condiciones
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TermsResponse extends BaseResponse {

    /**
     * Indica si se han aceptado los términos y condiciones
     */
    private Boolean aceptado;

    /**
     * URL desde donde acceder al documento de términos y condiciones
     */
    private String url;

    /**
     * Indica si existe una nueva versión de los T y C.
     */
    private Boolean nuevaVersion;



    public final Boolean getAceptado() {
        return aceptado;
    }

    public final void setAceptado(Boolean aceptado) {
        this.aceptado = aceptado;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Boolean getNuevaVersion() {
        return nuevaVersion;
    }

    public final void setNuevaVersion(Boolean nuevaVersion) {
        this.nuevaVersion = nuevaVersion;
    }
}
