/*
 * Same shape as AppInfoMessage, but here the constructor that stores AppInfo takes an AckMessage
 * payload. The PairMessage and ResponseMessage constructors leave appInfo null, and BaseMessage
 * holds the identity fields and the payload.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.AckMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class AppInfoRequest extends BaseMessage {

    /**
     * Stays null unless the AckMessage constructor is used, and no setter changes it afterwards.
     */
    private AppInfo appInfo = null;

    public AppInfoRequest(String idUsuario, String idDispositivo, String version, AckMessage datos, AppInfo appInfo)
    {
        super(idUsuario, idDispositivo, version, datos);
        this.appInfo = appInfo;
    }

    public AppInfoRequest(String idUsuario, String idDispositivo, String version, PairMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
    }

    public AppInfoRequest(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
    }

    public final AppInfo getAppInfo() { return appInfo; }
}
