/*
 * Runs CardManager.deleteCards for the logged-in user's cards on its own thread. CardsLoadCallback
 * then continues with token requests and the card fetch, reading username, context, secret and
 * callback from the parent LoginCallback.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;

final class CardsLoginTask
implements Runnable
{
  final LoginCallback parent;
  final RespLogin login;
  
  CardsLoginTask(LoginCallback paramLoginCallback, RespLogin paramRespLogin)
  {
    this.parent = paramLoginCallback;
    this.login = paramRespLogin;
  }
  
  @Override
  public final void run()
  {
    new CardManager();
    CardManager.deleteCards(this.parent.username, this.login.getTarjetas(), this.parent.context, new CardsLoadCallback(this));
  }
}
