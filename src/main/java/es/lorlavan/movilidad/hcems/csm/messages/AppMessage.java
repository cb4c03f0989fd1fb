/*
 * Only the CounterMessage constructor records an AppInfo. The ResponseMessage constructor leaves
 * appInfo null, so getAppInfo returns null for responses.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CounterMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class AppMessage extends BaseMessage {
	private AppInfo appInfo = null;

	//	Constructor
	public AppMessage(String idUsuario, String idDispositivo, String version, CounterMessage datos, AppInfo appInfo)
	{
		super(idUsuario, idDispositivo, version, datos);
		this.appInfo = appInfo;
	}

	//	Constructor
	public AppMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	public final AppInfo getAppInfo() { return appInfo; }
}
