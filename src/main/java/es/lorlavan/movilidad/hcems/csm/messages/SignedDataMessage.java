/*
 * Pairs a DataMessage with its signature string firma. There is no constructor, so both start null
 * and are filled through the setters.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.DataMessage;

public final class SignedDataMessage {
	private DataMessage mensaje = null;
	private String firma = null;
	public final String getFirma() { return firma; }
	public final DataMessage getMensaje() { return mensaje; }
	public final void setFirma(String value) { firma = value; }
	public final void setMensaje(DataMessage value) { mensaje = value; }
}
