/*
 * Holds every value needed to resume an activation. When onComplete fires, it starts a new thread
 * running ConnectTask, which reads these package-visible fields and passes them to
 * CardSyncManager.continueActivation. Because the fields are final and set before the thread
 * starts, the new thread sees them fully assigned.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.wcm.listeners.VoidCallback;

import com.j256.ormlite.dao.Dao;

final class ThreadStarter implements VoidCallback {
    final String userId;
    final String appId;
    final String token;
    final Dao request;
     final Context context;
     final CardSyncManager owner;
     final Hce03Entity dbEntity;
     final String session;
     final PushListener2 listener;

    ThreadStarter(CardSyncManager source,
                  String identifier,
                  String sessionId,
                  String tokenValue,
                  Context appContext,
                  Hce03Entity cardInfo,
                  Dao dao,
                  String authToken,
                  PushListener2 callback) {

        this.owner = source;
        this.userId = identifier;
        // The parameter names differ from the field names: sessionId goes to appId, dao to request
        // and authToken to session, and ConnectTask passes the fields by position.
        this.appId = sessionId;
        this.token = tokenValue;
        this.context = appContext;
        this.dbEntity = cardInfo;
        this.request = dao;
        this.session = authToken;
        this.listener = callback;
    }

    @Override
    public final void onComplete() {
        // Each completion creates its own new thread, and onComplete returns at once without
        // waiting for the activation.
        new Thread(new ConnectTask(this)).start();
    }
}
