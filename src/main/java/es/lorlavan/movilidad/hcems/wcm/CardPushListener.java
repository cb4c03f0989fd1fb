/*
 * Turns authentication callbacks into push-listener calls. A request for authentication becomes
 * error 5023 on the PushListener. A completed authentication asks the listener to remove the card
 * carried in the CardBox.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.PushListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardBox;

public final class CardPushListener
implements AuthListener
{
  private EntityStore wallet;
  private PushListener pushListener;
  
  public CardPushListener(EntityStore paramWallet, PushListener paramPushListener)
  {
    this.wallet = paramWallet;
    this.pushListener = paramPushListener;
  }
  
  @Override
  public final void onAuthRequired()
  {
    this.pushListener.onError(5023);
  }
  
  @Override
  public final void onAuthResult(CardBox paramCardBox)
  {
    this.pushListener.onRemoveCard(paramCardBox.card);
  }
}
