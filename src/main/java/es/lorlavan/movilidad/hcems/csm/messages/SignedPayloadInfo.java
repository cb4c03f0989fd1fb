/*
 * Holds a PayloadInfo message and its firma string side by side. Both begin null, and nothing here
 * checks one field against the other.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.PayloadInfo;

public final class SignedPayloadInfo {

    private PayloadInfo mensaje = null;
    private String firma = null;

    public final String getFirma() {
        return firma;
    }

    public final PayloadInfo getMensaje() {
        return mensaje;
    }

    public final void setFirma(String firma) {
        this.firma = firma;
    }

    public final void setMensaje(PayloadInfo mensaje) {
        this.mensaje = mensaje;
    }
}
