/*
 * Sits between ConfigurationCallback and the caller of sendOperation. From a full
 * ConfigurationData reply it passes on only the value stored under the channel's string, and it
 * forwards errors and completion unchanged.
 */
package app.hce;

import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkParameterIsNotNull(result, "result");
    TypedListener listener = callback;
    Object configurationValue = result.configuration.get(channel.toString());
    // If the reply lacks that key, a NullPointerException is thrown instead of the listener being
    // told.
    if (configurationValue == null) {
      Intrinsics.throwNpe();
    }

    Intrinsics.checkNotNullExpressionValue(configurationValue, "result.configurationData\u2026ionVariable.toString()]!!");
    listener.onResult(configurationValue);
  }

  @Override
  public final void onError(int code, String description) {
    Intrinsics.checkParameterIsNotNull(description, "description");
    callback.onError(code, description);
  }

  @Override
  public final void onCompleted() {
    callback.onCompleted();
  }
}
