/*
 * Opens a single sign-on redirect in a browser. setStatus records a status and asks
 * VirtualCardsLoader to fetch the virtual-cards URL. When that fetch succeeds, the loader calls
 * openSso, which launches the redirect only if the recorded status is 0.
 */
package app.hce;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.lorlavan.walletmb.App;

public final class SsoRedirector implements SsoListener {
    private Integer status;
    private Callback view;
    private VirtualCardsLoader loader;

    public SsoRedirector(Callback callback) {
        this.view = callback;
        this.loader = new VirtualCardsLoader(this);
    }

    public final void setStatus(Integer status) {
        // The status is recorded before the fetch starts, so openSso reads it when the result
        // arrives.
        this.status = status;
        loader.fetchUrl();
    }

    /**
     * Outcome of the active-card refresh run after an HCE broadcast. The view shows nothing for
     * it, so every outcome is ignored.
     */
    public final CallBackTask createCardsCallback() {
        return new CallBackTask() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSessionError() {
            }
        };
    }

    @Override
    public void openSso(SsoRedirectConfig sso) {
        // Any other status drops the redirect without showing anything.
        if (status == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sso.getRedirectUriSso()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A fixed browser package is tried first. If no activity matches, the package is
            // cleared so that any app handling the URI can open it.
            intent.setPackage("com.android.chromea");
            try {
                App.getInstance2().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
                App.getInstance2().startActivity(intent);
            }
        }
    }
}
