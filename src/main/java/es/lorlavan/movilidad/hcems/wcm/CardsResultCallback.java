package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;

/**
 * Ends card loading by handing the ServiceListener a CardListBox. On success it carries the newly
 * fetched cards; on failure it carries the cards from the earlier login response. A failed fetch
 * therefore still yields a list rather than an error.
 */
final class CardsResultCallback
implements InterfaceRespObtenerTarjetas
{
  private CardSynchronizer synchronizer;
  private ServiceListener callback;
  private RespLogin login;
  
  CardsResultCallback(CardSynchronizer paramCardSynchronizer, ServiceListener paramServiceListener, RespLogin paramRespLogin)
  {
    this.synchronizer = paramCardSynchronizer;
    this.callback = paramServiceListener;
    this.login = paramRespLogin;
  }
  
  @Override
  public final void obtenerTarjetasKo(RespObtenerTarjetas paramRespObtenerTarjetas)
  {
    // The failure's status, such as 5011 or 5012 from CardsLoadCallback, is not passed on.
    this.callback.onServiceResult(new CardListBox(this.login.getTarjetas()));
  }
  
  @Override
  public final void obtenerTarjetasOk(RespObtenerTarjetas paramRespObtenerTarjetas)
  {
    this.callback.onServiceResult(new CardListBox(paramRespObtenerTarjetas.getTarjetas()));
  }
}
