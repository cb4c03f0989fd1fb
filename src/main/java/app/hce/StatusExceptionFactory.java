/*
 * Maps a failed Status to its exception through ApiExceptions.
 */
package app.hce;

import com.google.android.gms.common.api.Status;

public final class StatusExceptionFactory implements ExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        return ApiExceptions.fromStatus(status);
    }
}
