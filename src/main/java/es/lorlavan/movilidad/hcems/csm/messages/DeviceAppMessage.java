/*
 * Pairs AppInfo with DeviceInfo for a SignatureMessage payload. The ResponseMessage constructor
 * leaves both null, and nothing changes them after construction.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignatureMessage;

/// Mensaje con la información del dispositivo y la app
public final class DeviceAppMessage extends BaseMessage {

    private AppInfo appInfo = null;
    private DeviceInfo deviceInfo = null;

    public DeviceAppMessage(String idUsuario, String idDispositivo, String version, SignatureMessage datos, AppInfo appInfo,
            DeviceInfo deviceInfo)
    {
        super(idUsuario, idDispositivo, version, datos);
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Used for responses, so both getters return null on this path.
     */
    public DeviceAppMessage(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
	{
        super(idUsuario, idDispositivo, version, datos);
    }

	public final AppInfo getAppInfo() { return appInfo; }

	public final DeviceInfo getDeviceInfo() { return deviceInfo; }

}
