/*
 * Wallet listener that CardSyncTask creates for each local card it removes. It keeps the task and
 * the card, but both callbacks have empty bodies, so nothing happens on any wallet error or result
 * for that removal.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

final class CardSyncCallback
implements WalletListener
{
  private CardSyncTask syncTask;
  private TarjetaDto card;
  
  CardSyncCallback(CardSyncTask paramCardSyncTask, TarjetaDto paramTarjetaDto)
  {
    this.syncTask = paramCardSyncTask;
    this.card = paramTarjetaDto;
  }
  
  @Override
  public final void onWalletError(AuthFault paramAuthFault) {}
  
  @Override
  public final void onWalletResult(CardRef paramCardRef) {}
}
