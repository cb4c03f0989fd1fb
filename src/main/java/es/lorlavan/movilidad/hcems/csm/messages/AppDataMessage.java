/*
 * Carries an AppInfo next to an ErrorMessage payload. The identity strings and the payload are
 * passed up to BaseMessage, and only the AppInfo is stored here and returned by getAppInfo.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ErrorMessage;

/// Mensaje con la información de la app
public final class AppDataMessage extends BaseMessage {
	private AppInfo appInfo = null;

	//	Constructor
	public AppDataMessage(String idUsuario, String idDispositivo, String version, AppInfo appInfo, ErrorMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
		this.appInfo = appInfo;
	}

	public final AppInfo getAppInfo() { return appInfo; }
}
