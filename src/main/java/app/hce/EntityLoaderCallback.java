/*
 * Handles the result of a token request. When a token arrives, it registers the device with its
 * manufacturer, model, OS release and that token. Confirmation, a registration error and a token
 * error all call onRetry, which in EntityPresenterImpl shows loading and runs loadEntity again.
 * Only completion reports a session error.
 */
package app.hce;

import android.os.Build;

public final class EntityLoaderCallback implements TokenCallback {

    final EntityLoader loader;

    public EntityLoaderCallback(EntityLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onTokenReceived(String token) {
        ServiceFactory.INSTANCE.registerDevice().registerDevice("00198", "4.1.6", Build.MANUFACTURER, Build.MODEL,
                "Android", Build.VERSION.RELEASE, token, new EmptyResultListener() {
                    @Override
                    public void onConfirmed() {
                        loader.presenter.onRetry();
                    }

                    @Override
                    public void onError(int code, String message) {
                        loader.presenter.onRetry();
                    }

                    @Override
                    public void onCompleted() {
                        loader.presenter.onSessionError();
                    }
                });
    }

    @Override
    public void onTokenError() {
        loader.presenter.onRetry();
    }
}
