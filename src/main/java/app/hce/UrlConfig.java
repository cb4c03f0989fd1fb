package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configuración de url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class UrlConfig extends BaseRequest {
    /**
     * Tipo de url.
     */
    private String tipoUrl;

    /**
     * Constructor por defecto.
     */
    public UrlConfig() {

    }

    /**
     * @return the tipoUrl
     */
    public final String getTipoUrl() {
        // tipoUrl is passed through as given; no set of allowed values is checked here.
        return tipoUrl;
    }

    /**
     * @param tipoUrl
     *        the tipoUrl to set
     */
    public final void setTipoUrl(final String tipoUrl) {
        this.tipoUrl = tipoUrl;
    }
}
