// Stand-in for Firebase Messaging (not served here, and it would need FirebaseApp and Play services):
// hands out the device's push token as a completed Play services Task. A test sets the token, or the
// failure, with setToken / setTokenFailure.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token = "";
    private Exception tokenFailure;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        return tokenFailure != null ? Tasks.forException(tokenFailure) : Tasks.forResult(token);
    }

    /** Not in Firebase: the token getToken returns from now on. */
    public synchronized void setToken(String token) {
        this.token = token;
        this.tokenFailure = null;
    }

    /** Not in Firebase: makes getToken fail with this exception from now on. */
    public synchronized void setTokenFailure(Exception failure) {
        this.tokenFailure = failure;
    }
}
