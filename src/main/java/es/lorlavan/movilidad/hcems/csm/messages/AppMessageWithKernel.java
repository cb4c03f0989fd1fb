/*
 * Carries an AppInfo or a kernel2 value next to a payload, and no constructor sets both. The first
 * constructor accepts any remote BaseMessage payload and stores appInfo, the kernel2 constructor
 * takes a ResponseMessage, and the PairMessage and plain ResponseMessage constructors set neither.
 * No setters exist, so whatever construction leaves is final.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PairMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ResponseMessage;

public final class AppMessageWithKernel extends BaseMessage {

    private AppInfo appInfo = null;
    /**
     * Boxed, so null means no kernel value was given. Unboxing the getter result without a check
     * throws NullPointerException.
     */
    private Integer kernel2 = null;

	//	Constructor
    public AppMessageWithKernel(AppInfo appInfo, String idUsuario, String idDispositivo, String version, es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
        this.appInfo = appInfo;
    }

	//	Constructor
    public AppMessageWithKernel(String idUsuario, String idDispositivo, String version, PairMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
    }

	//	Constructor
    public AppMessageWithKernel(String idUsuario, String idDispositivo, String version, ResponseMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
    }

	//	Constructor
    public AppMessageWithKernel(String idUsuario, String idDispositivo, String version, Integer kernel2, ResponseMessage datos)
    {
        super(idUsuario, idDispositivo, version, datos);
        this.kernel2 = kernel2;
    }

    public final AppInfo getAppInfo() { return appInfo; }

    public final Integer getKernel2() { return kernel2; }
}
