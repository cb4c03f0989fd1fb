/*
 * Holds a TokenCardInfo and the firma that signs it, and both stay null until the matching setter
 * is called.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.csm.payload.message.TokenCardInfo;

public final class SignedTokenCardInfo {
	private TokenCardInfo mensaje = null;
	private String firma = null;
	public final String getFirma() { return firma; }
	public final TokenCardInfo getMensaje() { return mensaje; }
	public final void setFirma(String value) { firma = value; }
	public final void setMensaje(TokenCardInfo value) { mensaje = value; }
}
