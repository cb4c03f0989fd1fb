/*
 * A message that takes only a NotifyMessage payload. Its AppInfo is set through setAppInfo in the
 * constructor and can later be replaced or cleared with null.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.NotifyMessage;

public final class SettableAppMessage extends BaseMessage {
    private AppInfo appInfo;

 	//	Constructor
	public SettableAppMessage(String idUsuario, String idDispositivo, String version, NotifyMessage datos, AppInfo info)
	{
		super(idUsuario, idDispositivo, version, datos);
        setAppInfo(info);
	}

    public final AppInfo getAppInfo() { return appInfo; }

    public final void setAppInfo(AppInfo value) { appInfo = value; }
}
