/*
 * Anything that reports its outcome as a play-services Status.
 */
package app.hce;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
