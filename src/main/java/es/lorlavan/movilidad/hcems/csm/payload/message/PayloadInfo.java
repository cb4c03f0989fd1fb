package es.lorlavan.movilidad.hcems.csm.payload.message;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;

/// Respuesta a la consulta de version de la libreria: url desde la que se descarga.
public class PayloadInfo extends SessionStatus {

    private String url = null;

    public PayloadInfo(String status, int statusCode, String authMsg, String url) {
        super(status, statusCode, authMsg);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
