/*
 * Links notification-service results to card registration. On error it wraps the status code in a
 * TransportFault for the PushListener2. On success it takes the first returned value as the
 * notification id and calls registerCard on the manager with the stored user, app, client, context
 * and environment. The same PushListener2 goes to registerCard, so the registration outcome
 * reaches the same listener.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.NotificationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.StringListHolder;

final class TokenCallback3 implements NotificationListener {
    private String userId;
    private String appId;
    private String clientId;
    private CardSyncManager owner;
    private Context context;
    private PushListener2 callback;
    private int environment;

    TokenCallback3(CardSyncManager manager, String userId, String appId, String file,
                   Context context, int environmentType, PushListener2 pushListener) {
        this.owner = manager;
        this.userId = userId;
        this.appId = appId;
        // The constructor parameter named file is stored as clientId and passed to registerCard in
        // that position.
        this.clientId = file;
        this.context = context;
        this.environment = environmentType;
        this.callback = pushListener;
    }

    @Override
    public final void onNotificationError(DefaultFault error) {
        this.callback.onPushError(new TransportFault(error.statusCode));
    }

    @Override
    public final void onNotificationReceived(StringListHolder notification) {
        // Values a and b give a, while a null or empty list leaves the id as the empty string.
        String notificationId = "";
        if (notification.values != null) {
            if (0 < notification.values.size()) {
                notificationId = notification.values.get(0);
            }
        }
        this.owner.registerCard(this.userId, this.appId, this.clientId,
                this.context, this.environment, notificationId, this.callback);
    }
}
