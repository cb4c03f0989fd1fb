/*
 * Zero-argument handler that GetQrCallback gives to parseResponse; when invoked, it ends the QR
 * request by calling onCompleted on the owner's listener.
 */
package app.hce;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class OnEmptyQrResponse extends Lambda implements Function0 {

    OnEmptyQrResponse(GetQrCallback owner) {
        super(0);
        this.owner = owner;
    }

    final GetQrCallback owner;

    @Override
    public final Object invoke() {
        owner.callback.onCompleted();
        return Unit.INSTANCE;
    }
}
