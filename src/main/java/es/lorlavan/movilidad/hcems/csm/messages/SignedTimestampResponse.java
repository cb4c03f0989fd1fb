/*
 * Holds a TimestampResponse with its signature firma. Both start null and are only filled through
 * the setters below.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.TimestampResponse;

public final class SignedTimestampResponse {
	private TimestampResponse mensaje = null;
	private String firma = null;
	public final String getFirma() { return firma; }
	public final TimestampResponse getMensaje() { return mensaje; }
	public final void setFirma(String value) { firma = value; }
	public final void setMensaje(TimestampResponse value) { mensaje = value; }
}
