/*
 * A ResponseMessage wrapper with a single constructor, so kernel2 is whatever the caller passed,
 * including null.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class KernelOnlyMessage extends BaseMessage {

	private Integer kernel2 = null;

	//	Constructor
	public KernelOnlyMessage(String idUsuario, String idDispositivo, String version, Integer kernel2, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
		this.kernel2 = kernel2;
	}

	public final Integer getKernel2() { return kernel2; }
}
