package app.hce;

/**
 * This is passed to parseResponse as the fallback and forwards to the caller's onCompleted.
 */
final class CheckLinkFallback extends LambdaBase implements Thunk {
  final CheckLinkCallback parent;

  @Override
  public final Object invoke() {
    parent.callback.onCompleted();
    return UnitValue.INSTANCE;
  }

  CheckLinkFallback(CheckLinkCallback parent) {
    super(0);
    this.parent = parent;
  }
}
