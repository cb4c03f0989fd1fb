/*
 * Unlike the read-only variants, appInfo can be replaced after construction through setAppInfo.
 * The NotifyMessage constructor sends its AppInfo through that setter, while the ResponseMessage
 * constructor leaves it null until it is set.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.NotifyMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class SettableAppInfoMessage extends BaseMessage {
    private AppInfo appInfo;

 	//	Constructor
	public SettableAppInfoMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
	{
		super(idUsuario, idDispositivo, version, datos);
	}

	//	Constructor
	public SettableAppInfoMessage(String idUsuario, String idDispositivo, String version, NotifyMessage datos, AppInfo info)
	{
        super(idUsuario, idDispositivo, version, datos);
        setAppInfo(info);
    }

    public final AppInfo getAppInfo() { return appInfo; }

    public final void setAppInfo(AppInfo value) { appInfo = value; }
}
