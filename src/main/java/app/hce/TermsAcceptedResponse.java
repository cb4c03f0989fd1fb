/*
 * Holds the terms-and-conditions status read from JSON: whether they were accepted, whether a new
 * version exists, a document URL and a display indicator; unknown properties are ignored.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta con el estado de aceptación de los Términos y Condiciones
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermsAcceptedResponse extends BaseResponse {

    private Boolean accepted;

    private Boolean nuevaVersion;

    private String url;

    /**
     * Kept as a String rather than a Boolean, so callers compare its text; like the other fields
     * here, it stays null when the reply omits it.
     */
    private String mostrarTyc;


    public Boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public Boolean getNuevaVersion() {
        return nuevaVersion;
    }

    public void setNuevaVersion(Boolean nuevaVersion) {
        this.nuevaVersion = nuevaVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMostrarTyc() {
        return mostrarTyc;
    }

    public void setMostrarTyc(String mostrarTyc) {
        this.mostrarTyc = mostrarTyc;
    }
}
