/*
 * When a token arrives, registers the device with the build's manufacturer, model, OS release and
 * that token, then notifies the terms loader's listener.
 */
package app.hce;

import android.os.Build;

public final class TermsLoaderTokenCallback implements TokenCallback {
    final TermsLoader termsLoader;

    public TermsLoaderTokenCallback(TermsLoader termsLoader) {
        this.termsLoader = termsLoader;
    }

    public void onTokenReceived(String token) {
        // Only a confirmed registration calls the listener, with onCheckRequired. Completion,
        // registration errors and a failed token request call nothing.
        ServiceFactory.INSTANCE.registerDevice()
                .registerDevice("00198", "4.1.6", Build.MANUFACTURER,
                Build.MODEL, "Android",
                Build.VERSION.RELEASE, token,
                new EmptyResultListener() {

                    @Override
                    public void onConfirmed() {
                        termsLoader.listener.onCheckRequired();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                }
        );

    }

    public void onTokenError() {

    }
}
