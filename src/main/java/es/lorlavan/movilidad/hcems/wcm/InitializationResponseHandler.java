/*
 * Receives the outcome of the initialization step and either continues or ends the token flow. On
 * success it starts a login through WcmManager with the stored user id, password and context,
 * passing itself inside a LoginCallback2. On failure it tells the TokenObtainListener that the
 * token could not be obtained, then sends an INICIALIZACION failure report with the response's
 * status code and message.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.LoginDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.TokenObtainListener;
import es.lorlavan.movilidad.hcems.report.ErrorType;
import es.lorlavan.movilidad.hcems.report.ReportSender;
import es.lorlavan.movilidad.hcems.uil.HceManager;

/**
 * Clase que implementa la interfaz que recibe las respuestas asociadas al
 * proceso de inicialización.
 */
public final class InitializationResponseHandler implements InterfaceRespInicializacion
{
    private CardManager parent;
    /**
     * These fields are package-visible, unlike parent, so classes in this package that are handed
     * this object can read them.
     */
    final String userId;
    final String password;
    final Context context;
    final String deviceId;
    final TokenObtainListener callback;
    final Hce06Entity entity;

    // Metodos visibles de la clase
    /**
     * Constructor
     */
    public InitializationResponseHandler(CardManager father, String userId, String password, Context context, String deviceId, TokenObtainListener callback, Hce06Entity entity)
    {
        super();
        this.parent = father;
        this.userId = userId;
        this.password = password;
        this.context = context;
        this.deviceId = deviceId;
        this.callback = callback;
        this.entity = entity;
    }

    // Implementacion de la interface
    @Override
    public void inicializacionOk(RespInicializacion respInicializacion)
    {
        // Proceso de login
        LoginDto input = new LoginDto(this.userId, this.password, this.context);
        WcmManager.getInstance().login(input, new LoginCallback2(this));
    }

    @Override
    public void inicializacionKo(RespInicializacion respInicializacion)
    {
        // The listener is notified before the report is built, so the callback has already run
        // even if reporting fails. The report's environment argument is 1 when
        // HceManager.getEntorno returns 1003 and 2 for any other value.
        this.callback.onTokenObtainFailed();

        // Reporte del error
        ReportSender sender = new ReportSender(this.context, this.userId, this.entity.C08, (HceManager.getEntorno(this.context) == 1003) ? 1
                : 2);
        sender.reportFailure(ErrorType.INICIALIZACION, respInicializacion.getStatus_code(), new Exception(respInicializacion.getStatus_msg()));
    }

}
