/*
 * Two-argument error handler that GetQrCallback gives to parseResponse. The first argument is
 * unboxed as a Number into the int code, the second must be a non-null String, and both go to
 * onError on the owner's listener.
 */
package app.hce;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class OnErrorQrResponse extends Lambda implements Function2 {

    OnErrorQrResponse(GetQrCallback owner) {
        super(2);
        this.owner = owner;
    }

    final GetQrCallback owner;

    @Override
    public final Object invoke(Object o, Object o1) {
        final int code=((Number) o).intValue();

        Intrinsics.checkNotNull(o1, "message");
        owner.callback.onError(code, (String) o1);
        return Unit.INSTANCE;
    }
}
