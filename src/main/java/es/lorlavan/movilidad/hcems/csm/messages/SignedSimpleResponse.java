/*
 * Holds a SimpleResponse and its signature firma, and both fields stay null until their setters
 * are called.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.SimpleResponse;

final public class SignedSimpleResponse {
    private SimpleResponse mensaje = null;
    private String firma = null;
    public final String getFirma() { return firma; }
    public final SimpleResponse getMensaje() { return mensaje; }
    public final void setFirma(String value) { firma = value; }
    public final void setMensaje(SimpleResponse value) { mensaje = value; }
}
