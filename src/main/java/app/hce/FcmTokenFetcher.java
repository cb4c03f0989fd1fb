/*
 * Asks Firebase Messaging for the current registration token and reports the outcome through a
 * TokenCallback once the asynchronous task completes, so fetchToken itself never returns the
 * result.
 */
package app.hce;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Getter de ficha FCM
 */
public final class FcmTokenFetcher {
    public static final FcmTokenFetcher INSTANCE = new FcmTokenFetcher();

    private FcmTokenFetcher() {
    }

    /**
     * Retorna ficha FCM
     *
     * @param callback TokenCallback para ser usado para retornar token
     */
    public static  void fetchToken(final TokenCallback callback) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.getToken().addOnCompleteListener((OnCompleteListener<String>) (new OnCompleteListener<String>() {
            @Override
            public final void onComplete(Task<String> task) {
                // On failure the callback only gets onTokenError; no exception reaches it.
                if (!task.isSuccessful()) {
                    task.getException();
                    if (task.getException() == null) {
                        new Exception("Fetching tokenFCM getToken() failed");
                    }
                    callback.onTokenError();
                } else {
                    String ftoken = task.getResult();
                    // A successful task with a null result is reported as an empty string, so
                    // onTokenReceived never receives null.
                    if (ftoken == null) {
                        ftoken = "";
                    }

                    callback.onTokenReceived(ftoken);
                }

            }
        }));
    }


}
