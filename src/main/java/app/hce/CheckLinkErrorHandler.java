/*
 * Two-argument function that CheckLinkCallback hands to parseResponse. It unboxes the numeric
 * code, forwards code and message to that callback's listener onError, and returns Unit.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

final class CheckLinkErrorHandler extends Lambda implements Function2 {
  final CheckLinkCallback parent;

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Accepts any Number, so a boxed Integer or Long both work, while a non-Number throws
    // ClassCastException.
    int code = ((Number)p1).intValue();
    String message = (String)p2;
    Intrinsics.checkParameterIsNotNull(message, "message");
    parent.callback.onError(code, message);
    return Unit.INSTANCE;
  }

  CheckLinkErrorHandler(CheckLinkCallback parent) {
    super(2);
    this.parent = parent;
  }
}
