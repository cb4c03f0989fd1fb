/*
 * Receives the outcome of the signed request that VersionRequestCallback sends and finishes the
 * waiting BlockingRequest2. onDone stores TRUE, while onReady and onError report a TransportFault
 * (5009, or 5000 wrapping the server's code and message) and store FALSE. Every path stores the
 * result before markDone and notify under the shared lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.interfaces.callbacks.ActionCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;

final class ResultListener
   implements ActionCallback {

   ResultListener(VersionRequestCallback owner2) {
      owner = owner2;
   }

   @Override
   public final void onReady() {
      owner.callback.onPushError(new TransportFault(5009));
      BlockingRequest2.setResult(owner.owner, Boolean.FALSE);
      synchronized (BlockingRequest2.getLock()) {
         BlockingRequest2.markDone(owner.owner);
         BlockingRequest2.getLock().notify();
      }
   }

   @Override
   public final void onDone() {
      BlockingRequest2.setResult(owner.owner, Boolean.TRUE);
      synchronized (BlockingRequest2.getLock()) {
         BlockingRequest2.markDone(owner.owner);
         BlockingRequest2.getLock().notify();
      }
   }

   @Override
   public final void onError(int errorCode, String message) {
      // The server's code and message stay inside the CodedException, under transport code 5000.
      owner.callback.onPushError(new TransportFault(
            5000, new CodedException(message, errorCode)));
      BlockingRequest2.setResult(owner.owner, Boolean.FALSE);
      synchronized (BlockingRequest2.getLock()) {
         BlockingRequest2.markDone(owner.owner);
         BlockingRequest2.getLock().notify();
      }
   }

   private VersionRequestCallback owner;
}
