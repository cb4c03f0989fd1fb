package app.hce;

public final class ConfigurationValueCallback implements TypedListener {
  final Channel channel;
  final String entityId;
  final TypedListener callback;

  ConfigurationValueCallback(Channel channel, String entityId, TypedListener callback) {
    this.channel = channel;
    this.entityId = entityId;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object value) {
    ConfigurationData result = (ConfigurationData) value;
    NullChecks.checkParameterIsNotNull(result, "result");
    TypedListener listener = callback;
    Object configurationValue = result.configurationData.get(channel.toString());
    if (configurationValue == null) {
      NullChecks.throwNpe();
    }

    NullChecks.checkNotNullExpressionValue(configurationValue, "result.configurationData\u2026ionVariable.toString()]!!");
    listener.onResult(configurationValue);
  }

  @Override
  public final void onError(int code, String description) {
    NullChecks.checkParameterIsNotNull(description, "description");
    callback.onError(code, description);
  }

  @Override
  public final void onCompleted() {
    callback.onCompleted();
  }
}
