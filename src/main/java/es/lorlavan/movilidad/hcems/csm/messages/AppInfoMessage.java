/*
 * A message that can carry an AppInfo. Only the constructor taking a SecureMessage payload stores
 * it; the PairMessage and ResponseMessage constructors leave appInfo null, so getAppInfo returns
 * null on those paths.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SecureMessage;

/// Mensaje con la información de la app
public final class AppInfoMessage extends BaseMessage {

    private AppInfo appInfo = null;

	public AppInfoMessage(String idUsuario, String idDispositivo, String version, PairMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	public AppInfoMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	public AppInfoMessage(String idUsuario, String idDispositivo, String version, SecureMessage datos, AppInfo appInfo)
	{
        super(idUsuario, idDispositivo, version, datos);
        this.appInfo = appInfo;
    }

	public final AppInfo getAppInfo() { return appInfo; }
}
