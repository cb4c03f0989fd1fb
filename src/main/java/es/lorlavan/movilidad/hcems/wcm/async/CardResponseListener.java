/*
 * Handles the card-status reply for the blocking requestCardById call in CardOperationRunner. Each
 * of the three callbacks first reports or forwards the outcome, then sets the owner's result, and
 * then, while holding the static asyncLock, sets done and calls notifyAll. Writing result before
 * entering the monitor is what lets the woken waiter return the right value. onReady and onError
 * both end with result false, and onResult ends with true.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardResponse;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.NotificationCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;

final class CardResponseListener
    implements NotificationCallback
{

    private ResponseHandler handler;

    CardResponseListener(ResponseHandler responsehandler)
    {
        handler = responsehandler;
    }

    @Override
    public final void onReady()
    {
        // An onReady call is reported as a StorageFault with code 5009 and counts as a failed
        // request.
        handler.callback.onCardError(new StorageFault(5009));
        handler.owner.result = Boolean.valueOf(false);
        synchronized (CardOperationRunner.asyncLock) {
        	handler.owner.done = true;
            CardOperationRunner.asyncLock.notifyAll();
        }
    }

    @Override
    public final void onError(int i, String s)
    {
        handler.callback.onCardError(new StorageFault(5000, new CodedException(s, i)));
        handler.owner.result = Boolean.valueOf(false);
        synchronized (CardOperationRunner.asyncLock) {
        	handler.owner.done = true;
            CardOperationRunner.asyncLock.notifyAll();
        }
    }

    @Override
    public final void onResult(SignedTokenCardResponse signedpayloadk)
    {
    	handler.owner.result = Boolean.valueOf(true);
        // The response goes to responder.onStatus before the waiter is released, so that handler
        // has finished by the time requestCardById returns true.
        handler.responder.onStatus(signedpayloadk);
        synchronized (CardOperationRunner.asyncLock) {
            handler.owner.done = true;
            CardOperationRunner.asyncLock.notifyAll();
        }
    }
}
