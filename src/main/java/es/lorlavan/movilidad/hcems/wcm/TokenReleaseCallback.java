/*
 * Counts token answers for CardsLoadCallback. Each outcome releases one permit on the shared
 * semaphore, so the waiting acquire(i) wakes once every requested token has answered, successful
 * or not. The response content is never read.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.uil.outputDtos.RespObtenerToken;
import es.lorlavan.movilidad.hcems.interfaces.uil.responseInterfaces.InterfaceRespObtenerToken;

import java.util.concurrent.Semaphore;

final class TokenReleaseCallback
implements InterfaceRespObtenerToken
{
  private CardSynchronizer synchronizer;
  private Semaphore semaphore;
  
  TokenReleaseCallback(CardSynchronizer paramCardSynchronizer, Semaphore paramSemaphore)
  {
    this.synchronizer = paramCardSynchronizer;
    this.semaphore = paramSemaphore;
  }
  
  @Override
  public final void obtenerTokenKo(RespObtenerToken paramRespObtenerToken)
  {
    this.semaphore.release();
  }
  
  @Override
  public final void obtenerTokenOk(RespObtenerToken paramRespObtenerToken)
  {
    this.semaphore.release();
  }
}
