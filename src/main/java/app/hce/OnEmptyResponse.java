/*
 * Zero-argument handler that GetCardsCallback gives to parseResponse; when invoked, it ends the
 * card request by calling onCompleted on the owner's listener.
 */
package app.hce;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OnEmptyResponse extends Lambda implements Function0 {

    OnEmptyResponse(GetCardsCallback callback) {
        super(0);
        this.callback = callback;
    }

    final GetCardsCallback callback;

    @Override
    public final Object invoke() {
        callback.callback.onCompleted();
        return Unit.INSTANCE;
    }
}
