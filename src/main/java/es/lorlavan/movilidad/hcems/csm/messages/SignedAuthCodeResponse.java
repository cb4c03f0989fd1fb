/*
 * Pairs an AuthCodeResponse in mensaje with a signature string in firma. Both stay null until set,
 * and only the implicit no-argument constructor exists.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.AuthCodeResponse;

public final class SignedAuthCodeResponse {

    private AuthCodeResponse mensaje = null;
    private String firma = null;

    public final String getFirma() {
        return firma;
    }

    public final AuthCodeResponse getMensaje() {
        return mensaje;
    }

    public final void setFirma(String firma) {
        this.firma = firma;
    }

    public final void setMensaje(AuthCodeResponse mensaje) {
        this.mensaje = mensaje;
    }
}
