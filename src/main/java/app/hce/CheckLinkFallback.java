/*
 * Zero-argument function that CheckLinkCallback gives to parseResponse. When invoked, it calls
 * onCompleted on that callback's listener and returns Unit.
 */
package app.hce;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CheckLinkFallback extends Lambda implements Function0 {
  final CheckLinkCallback parent;

  @Override
  public final Object invoke() {
    parent.callback.onCompleted();
    return Unit.INSTANCE;
  }

  CheckLinkFallback(CheckLinkCallback parent) {
    super(0);
    this.parent = parent;
  }
}
