/*
 * Result wrapper whose resolution calls delegate to the Status held by StatusHolder.
 */
package app.hce;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

public final class ResolvableResult extends StatusHolder {

    public ResolvableResult(Status status) {
        super(status);
    }

    /**
     * Passes requestCode through, so the activity's result handler can match the resolution's
     * outcome to this call.
     */
    public final void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        mStatus.startResolutionForResult(activity, requestCode);
    }

    public final PendingIntent getResolution() {
        // Null when the status carries no resolution.
        return mStatus.getResolution();
    }
}
