/*
 * Runs once CardManager.deleteCards reports progress for the login's cards. It requests a token
 * for each card with remaining uses, waits until every request has answered, then fetches the card
 * list on a new thread. The final list reaches the ServiceListener through CardsResultCallback.
 * The fetched list is used on success, and the login's list on failure.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTarjetasDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.inputDtos.ObtenerTokenDto;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespLogin;
import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerTarjetas;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.util.concurrent.Semaphore;

final class CardsLoadCallback
implements LifecycleListener
{
  private CardsLoginTask task;
  
  CardsLoadCallback(CardsLoginTask paramCardsLoginTask)
  {
    this.task = paramCardsLoginTask;
  }
  
  @Override
  public final void onStart()
  {
    // The parent LoginCallback supplies context, secret and the ServiceListener, and the login
    // response supplies the cards.
    CardSynchronizer localCardSynchronizer = this.task.parent.parent;
    Context localContext = this.task.parent.context;
    String str = this.task.parent.secret;
    RespLogin localRespLogin = this.task.login;
    ServiceListener localServiceListener = this.task.parent.callback;
    int i = 0;
    Semaphore localSemaphore = new Semaphore(0);
    // Token uses above 1 request mode 1, exactly 1 requests mode 0, and 0 or less requests
    // nothing. i counts the requests made. For example, uses 3, 1 and 0 give modes 1 and 0 and one
    // skip, so i is 2.
    for (int k = 0; k < localRespLogin.getTarjetas().size(); k++)
    {
      TarjetaDto localTarjetaDto = (TarjetaDto)localRespLogin.getTarjetas().get(k);
      int m;
      if (localTarjetaDto.getUsosToken() > 1)
      {
        m = 1;
        i++;
      }
      else if (localTarjetaDto.getUsosToken() == 1)
      {
        m = 0;
        i++;
      }
      else
      {
        m = -1;
      }
      if (m != -1)
      {
        ObtenerTokenDto localObtenerTokenDto = new ObtenerTokenDto(localTarjetaDto, m, str, localContext);
        WcmManager.getInstance().getToken(localObtenerTokenDto, new TokenReleaseCallback(localCardSynchronizer, localSemaphore));
      }
    }
    try
    {
      // wait until every requested token has answered
      localSemaphore.acquire(i);
    }
    catch (InterruptedException localInterruptedException)
    {
      // On interrupt, the login card list is reported, and execution still continues to the fetch
      // below.
      localServiceListener.onServiceResult(new CardListBox(localRespLogin.getTarjetas()));
    }
    ObtenerTarjetasDto localObtenerTarjetasDto = new ObtenerTarjetasDto(localContext);
    WcmManager localWcmManager = WcmManager.getInstance();
    InterfaceRespObtenerTarjetas localInterfaceRespObtenerTarjetas = new CardsResultCallback(localCardSynchronizer, localServiceListener, localRespLogin);
    // With no WcmManager token, failure 5011 makes CardsResultCallback report the login cards
    // instead.
    if (localWcmManager.token == null)
    {
      localInterfaceRespObtenerTarjetas.obtenerTarjetasKo(new RespObtenerTarjetas(5011));
      return;
    }
    new CardSyncManager();
    // If hasCard doesn't accept the token, failure 5012 takes the same fallback to the login
    // cards.
    if (!CardSyncManager.hasCard(localObtenerTarjetasDto.getContext(), localWcmManager.token))
    {
      localInterfaceRespObtenerTarjetas.obtenerTarjetasKo(new RespObtenerTarjetas(5012));
      return;
    }
    // CardsTask fetches the cards off this thread and answers through CardsResultCallback.
    new Thread(new CardsTask(localWcmManager, localObtenerTarjetasDto, localInterfaceRespObtenerTarjetas)).start();
  }
  
  @Override
  public final void onStop()
  {
    // Repeats onStart step for step, so any change must be made in both methods.
    CardSynchronizer localCardSynchronizer = this.task.parent.parent;
    Context localContext = this.task.parent.context;
    String str = this.task.parent.secret;
    RespLogin localRespLogin = this.task.login;
    ServiceListener localServiceListener = this.task.parent.callback;
    int i = 0;
    Semaphore localSemaphore = new Semaphore(0);
    for (int k = 0; k < localRespLogin.getTarjetas().size(); k++)
    {
      TarjetaDto localTarjetaDto = (TarjetaDto)localRespLogin.getTarjetas().get(k);
      int m;
      if (localTarjetaDto.getUsosToken() > 1)
      {
        m = 1;
        i++;
      }
      else if (localTarjetaDto.getUsosToken() == 1)
      {
        m = 0;
        i++;
      }
      else
      {
        m = -1;
      }
      if (m != -1)
      {
        ObtenerTokenDto localObtenerTokenDto = new ObtenerTokenDto(localTarjetaDto, m, str, localContext);
        WcmManager.getInstance().getToken(localObtenerTokenDto, new TokenReleaseCallback(localCardSynchronizer, localSemaphore));
      }
    }
    try
    {
      // wait until every requested token has answered
      localSemaphore.acquire(i);
    }
    catch (InterruptedException localInterruptedException)
    {
      localServiceListener.onServiceResult(new CardListBox(localRespLogin.getTarjetas()));
    }
    ObtenerTarjetasDto localObtenerTarjetasDto = new ObtenerTarjetasDto(localContext);
    WcmManager localWcmManager = WcmManager.getInstance();
    InterfaceRespObtenerTarjetas localInterfaceRespObtenerTarjetas = new CardsResultCallback(localCardSynchronizer, localServiceListener, localRespLogin);
    if (localWcmManager.token == null)
    {
      localInterfaceRespObtenerTarjetas.obtenerTarjetasKo(new RespObtenerTarjetas(5011));
      return;
    }
    new CardSyncManager();
    if (!CardSyncManager.hasCard(localObtenerTarjetasDto.getContext(), localWcmManager.token))
    {
      localInterfaceRespObtenerTarjetas.obtenerTarjetasKo(new RespObtenerTarjetas(5012));
      return;
    }
    new Thread(new CardsTask(localWcmManager, localObtenerTarjetasDto, localInterfaceRespObtenerTarjetas)).start();
  }
}
