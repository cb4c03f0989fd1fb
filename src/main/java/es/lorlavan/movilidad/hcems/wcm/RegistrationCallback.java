/*
 * Carries the inputs of one wallet initialization from WalletInitializer to CardSyncTask and
 * receives the initialization outcome. A failure reports a TimeoutFault built from the response
 * status code. A success starts CardSyncTask on a new thread, which reads these fields, including
 * the registrar's ssm and session.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespInicializacion;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;

final class RegistrationCallback
implements InterfaceRespInicializacion
{
  final WalletInitializer registrar;
  /**
   * May be null; CardSyncTask then skips storing a token in the active entry.
   */
  final String token;
  final Context context;
  final ServiceListener callback;
  final String userId;
  final String password;
  
  RegistrationCallback(WalletInitializer paramWalletInitializer, String paramString1, Context paramContext, ServiceListener paramServiceListener, String paramString2, String paramString3)
  {
    this.registrar = paramWalletInitializer;
    this.token = paramString1;
    this.context = paramContext;
    this.callback = paramServiceListener;
    this.userId = paramString2;
    this.password = paramString3;
  }
  
  @Override
  public final void inicializacionKo(RespInicializacion paramRespInicializacion)
  {
    this.callback.onServiceError(new TimeoutFault(paramRespInicializacion.getStatus_code()));
  }
  
  @Override
  public final void inicializacionOk(RespInicializacion paramRespInicializacion)
  {
    new Thread(new CardSyncTask(this)).start();
  }
}
