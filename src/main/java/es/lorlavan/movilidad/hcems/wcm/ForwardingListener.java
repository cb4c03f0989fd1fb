/*
 * Bridges configuration results to a NotificationListener. A successful load is ignored. A
 * configuration fault becomes a new DefaultFault that carries only the original status code and
 * goes to onNotificationError, so any other detail of the original fault does not reach the
 * delegate.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ConfigListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;

final class ForwardingListener implements ConfigListener {
    private CardSyncManager owner;
    private NotificationListener delegate;

    ForwardingListener(
            CardSyncManager source_manager,
            NotificationListener target_delegate
    ) {
        this.owner = source_manager;
        this.delegate = target_delegate;
    }

    @Override
    public void onConfigLoaded() {
        // Intentionally left blank for this listener
    }

    @Override
    public void onConfigError(DefaultFault configFault) {
        // Forward the config fault to the delegate notification listener
        this.delegate.onNotificationError(new DefaultFault(configFault.statusCode));
    }
}
