package app.hce;

/**
 * p1 must be a Number and p2 a non-null String. Anything else throws before the caller's onError
 * runs.
 */
final class CheckLinkErrorHandler extends LambdaBase implements ErrorHandler {
  final CheckLinkCallback parent;

  @Override
  public final Object handle(Object p1, Object p2) {
    int code = ((Number)p1).intValue();
    String message = (String)p2;
    NullChecks.checkParameterIsNotNull(message, "message");
    parent.callback.onError(code, message);
    return UnitValue.INSTANCE;
  }

  CheckLinkErrorHandler(CheckLinkCallback parent) {
    super(2);
    this.parent = parent;
  }
}
