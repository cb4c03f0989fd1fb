/*
 * Forwards a payment request's outcome to the owning task's service callback. A result's card list
 * is wrapped in a CardListBox and passed on as success. An error is passed on as a TimeoutFault
 * carrying the request fault's status code.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PaymentListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.RequestFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListBox;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListSlot;

final class EventForwarderListener implements PaymentListener
{
    private CardSyncTask owner;

    EventForwarderListener(CardSyncTask packet)
    {
        this.owner = packet;
    }

    @Override
    public void onPaymentResult(CardListSlot paymentData)
    {
        this.owner.callback.callback.onServiceResult(new CardListBox(paymentData.cards));
    }

    @Override
    public void onPaymentError(RequestFault fault)
    {
        this.owner.callback.callback.onServiceError(new TimeoutFault(fault.statusCode));
    }
}
