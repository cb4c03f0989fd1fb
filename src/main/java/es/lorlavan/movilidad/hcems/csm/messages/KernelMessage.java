/*
 * Only the constructor that takes kernel2 fills it. The PairMessage and plain ResponseMessage
 * constructors leave it null, so the result of getKernel2 must be null-checked before unboxing.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class KernelMessage extends BaseMessage {
	private Integer kernel2 = null;

	//	Constructor
	public KernelMessage(String idUsuario, String idDispositivo, String version, PairMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	//	Constructor
	public KernelMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	//	Constructor
	public KernelMessage(String idUsuario, String idDispositivo, String version, Integer kernel2, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
		this.kernel2 = kernel2;
	}

	public final Integer getKernel2() { return kernel2; }
}
