/*
 * Bridges a notification request to a card-info fetch. It keeps the owning CardSyncManager, token,
 * context and reader listener given at construction. When a notification arrives it asks the
 * manager to fetch card info with them. A notification error goes to the same listener as a
 * MappingFault carrying the fault's status code.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ReaderListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.MappingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;

final class BootstrapCallback implements NotificationListener
{
    private CardSyncManager owner;
    private String token;
    private Context context;
    private ReaderListener listener;

    BootstrapCallback(CardSyncManager mgr, String token, Context context, ReaderListener listener)
    {
        this.owner = mgr;
        this.token = token;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onNotificationReceived(StringListHolder tokens)
    {
        // The received tokens are not used; the stored token is the one passed on.
        this.owner.fetchCardInfo(this.token, this.context, this.listener);
    }

    @Override
    public void onNotificationError(DefaultFault fault)
    {
        this.listener.onReaderError(new MappingFault(fault.statusCode));
    }
}
