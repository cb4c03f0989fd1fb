/*
 * Receives the outcome of a request for an outer SendRequestCallback and then wakes the thread
 * waiting on it. onReady and onError count as failures: each reports a TimeoutFault to
 * outer.listener and passes false to AsyncRequest.access$2900. onResult passes true and forwards
 * the response to outer.resultHolder. Every path then takes the monitor returned by
 * AsyncRequest.access$3000, calls access$3100 on the owner and issues notify, which wakes a single
 * waiting thread rather than all of them.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import es.lorlavan.movilidad.hcems.csm.messages.SignedCardsMigrationResponse;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.CardCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;

final class CardRequestListener
    implements CardCallback
{

    private SendRequestCallback outer;

    CardRequestListener(SendRequestCallback sendrequestcallback)
    {
        outer = sendrequestcallback;
    }

    @Override
    public final void onReady()
    {
    	// onReady is treated as an error here, with code 5009, and not as a success.
    	outer.listener.onServiceError(new TimeoutFault(5009));
        AsyncRequest.access$2900(outer.outer, Boolean.valueOf(false));
        synchronized (AsyncRequest.access$3000()) {
        	AsyncRequest.access$3100(outer.outer);
            AsyncRequest.access$3000().notify();
        }
    }

    @Override
    public final void onError(int i, String s)
    {
    	outer.listener.onServiceError(new TimeoutFault(5000, new CodedException(s, i)));
        AsyncRequest.access$2900(outer.outer, Boolean.valueOf(false));
        synchronized (AsyncRequest.access$3000()) {
        	AsyncRequest.access$3100(outer.outer);
            AsyncRequest.access$3000().notify();
        }
    }

    @Override
	public final void onResult(SignedCardsMigrationResponse signedpayloadh)
    {
        // The success flag is stored before resultHolder sees the response and before the waiter
        // is woken.
        AsyncRequest.access$2900(outer.outer, Boolean.valueOf(true));
        outer.resultHolder.onResponse(signedpayloadh);
        synchronized (AsyncRequest.access$3000()) {
            AsyncRequest.access$3100(outer.outer);
            AsyncRequest.access$3000().notify();
        }
    }
}
