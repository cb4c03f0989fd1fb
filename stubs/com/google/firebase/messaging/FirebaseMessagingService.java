// Stand-in for Firebase Messaging (not served here, and it would need FirebaseApp and Play services):
// the service that receives pushes. Nothing calls it by itself: a caller (a test) delivers a push by
// calling onMessageReceived on the app's subclass.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
