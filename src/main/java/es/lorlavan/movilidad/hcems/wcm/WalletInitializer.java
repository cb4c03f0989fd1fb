/*
 * Starts wallet initialization and keeps the state CardSyncTask later reads through the registrar
 * field: the DefaultSSM built here and the session delivered to onResponse. initialize checks its
 * inputs, runs a blocking sync request, then calls WcmManager.initialize, whose outcome reaches
 * RegistrationCallback.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedCardsMigrationResponse;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.InicializacionDto;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequester;
import es.lorlavan.movilidad.hcems.wcm.listeners.ResponseCallback;

public class WalletInitializer
implements ResponseCallback
{
  DefaultSSM ssm = null;
  SignedCardsMigrationResponse session = null;
  
  static
  {
    WalletInitializer.class.getName();
  }
  
  @Override
  public final void onResponse(SignedCardsMigrationResponse paramSignedPayloadH)
  {
    // CardSyncTask reads this session's migrado and tarjetas after AsyncRequest.send succeeds;
    // until onResponse runs, session is null.
    this.session = paramSignedPayloadH;
  }
  
  public final void initialize(String paramString1, String paramString2, String paramString3, Context paramContext, ServiceListener paramServiceListener)
  {
    // userId, password and context are required, and a missing one reports 5004. The token
    // (paramString3) may be null.
    if ((paramString1 == null) || (paramString2 == null) || (paramContext == null))
    {
      paramServiceListener.onServiceError(new TimeoutFault(5004));
      return;
    }
    this.ssm = DefaultSSM.getDefault(paramContext, ConstantsHCE.getSdkVersion());
    new SyncRequester().requestAndWait(this.ssm, paramString1, paramString2, paramContext);
    // The arguments are reordered for RegistrationCallback: token, context and listener first,
    // then userId and password.
    WcmManager.getInstance().initialize(new InicializacionDto(paramString1, paramContext), new RegistrationCallback(this, paramString3, paramContext, paramServiceListener, paramString1, paramString2));
  }
}
