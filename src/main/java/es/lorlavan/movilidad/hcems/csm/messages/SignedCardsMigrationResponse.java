/*
 * Carries a CardsMigrationResponse in mensaje and a signature string in firma, both null until
 * set. The class declares no constructor, so an instance is created empty and filled afterwards.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.CardsMigrationResponse;

public final class SignedCardsMigrationResponse {

    private CardsMigrationResponse mensaje = null;
    private String firma = null;

    public final String getFirma() {
        return firma;
    }

    public final CardsMigrationResponse getMensaje() {
        return mensaje;
    }

    public final void setFirma(String firma) {
        this.firma = firma;
    }

    public final void setMensaje(CardsMigrationResponse mensaje) {
        this.mensaje = mensaje;
    }
}
