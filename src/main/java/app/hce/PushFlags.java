package app.hce;

import android.app.Activity;

import com.lorlavan.walletmb.App;

/**
 * Tells MessagingService whether the screen a push is meant for is open. A flag is a class or
 * package path under the app's package (AppConstants.selaeQrActivityPath, AppConstants.oobScreenPath);
 * it is set while the current activity's class lies under that path and is not destroyed, which
 * is while such a screen keeps its broadcast receivers registered.
 */
public final class PushFlags {

    private PushFlags() {
    }

    public static boolean isFlagSet(String screenPath) {
        App app = App.getApplicationInstance();
        Activity activity = app != null ? app.currentActivity : null;
        return activity != null && !activity.isDestroyed() && activity.getClass().getName().contains(screenPath);
    }
}
