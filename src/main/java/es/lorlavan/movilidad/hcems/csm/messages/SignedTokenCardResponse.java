/*
 * Wraps a TokenCardResponse as mensaje together with a firma string; each getter returns null
 * until the matching setter has run.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.TokenCardResponse;

public final class SignedTokenCardResponse {

    private TokenCardResponse mensaje = null;
    private String firma = null;

    public final String getFirma() {
        return firma;
    }

    public final TokenCardResponse getMensaje() {
        return mensaje;
    }

    public final void setFirma(String firma) {
        this.firma = firma;
    }

    public final void setMensaje(TokenCardResponse mensaje) {
        this.mensaje = mensaje;
    }
}
