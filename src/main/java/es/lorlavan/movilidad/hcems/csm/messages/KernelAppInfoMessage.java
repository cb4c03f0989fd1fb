/*
 * Holds an AppInfo, set with an ErrorMessage payload, or a kernel2 value, set with a
 * ResponseMessage payload. The two-argument ResponseMessage constructor sets neither, so callers
 * tell the cases apart by which getter returns non-null.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ErrorMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

/// Mensaje con la información de la app o del kernel
public final class KernelAppInfoMessage extends BaseMessage {

	private AppInfo appInfo = null;
	/**
	 * Null unless the kernel2 constructor ran with a non-null value, and no setter changes it.
	 */
	private Integer kernel2 = null;

    public KernelAppInfoMessage(String idUsuario, String idDispositivo, String version, AppInfo appInfo, ErrorMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
        this.appInfo = appInfo;
    }

	public KernelAppInfoMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos) { super(idUsuario, idDispositivo, version, datos); }

	public KernelAppInfoMessage(String idUsuario, String idDispositivo, String version, Integer kernel2, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
		this.kernel2 = kernel2;
	}

    public final AppInfo getAppInfo() { return appInfo; }

	public final Integer getKernel2() { return kernel2; }
}
