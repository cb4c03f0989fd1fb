/*
 * Handles the reply to a check-user-link request. A transport failure becomes a connection error,
 * and a received response goes to parseResponse along with CheckLinkFallback and
 * CheckLinkErrorHandler for its other outcomes. When a body parses, it caches the link state in
 * DeviceLinker and rewrites the stored session with the returned user id. It then hands the link
 * data to the listener.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkRequest;
import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkResponse;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.functions.Function2;

public final class CheckLinkCallback implements Callback<Container> {
  final DeviceLinker deviceLinker;
  final CheckUserLinkRequest request;
  final String entityId;
  final TypedListener callback;

  CheckLinkCallback(DeviceLinker deviceLinker, CheckUserLinkRequest request, String entityId, TypedListener callback) {
    this.deviceLinker = deviceLinker;
    this.request = request;
    this.entityId = entityId;
    this.callback = callback;
  }

  @Override
  public final void onFailure(Call<Container> call, Throwable t) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(t, "t");
    // Any transport failure, whatever the Throwable, is reported with the fixed connection error
    // code and message.
    callback.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
  }

  @Override
  public final void onResponse(Call<Container> call, Response<Container> response) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(response, "response");
    Function0 onFallback = new CheckLinkFallback(this);
    Function2 onError = new CheckLinkErrorHandler(this);
    CheckUserLinkResponse response1 = DeviceLinker.parseResponse(response,
      CheckUserLinkResponse.class,
      onFallback,
      onError);
    // Only a parsed body updates state; when the result is null, this method makes no further call
    // to the listener itself.
    if (response1 != null) {
      DeviceLinker.setLinkState(DataModelMappersKt.toUserLinkData(response1));
      ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
      new UpdateSessionUseCase(SessionStore.instance);
      // The user id arrives as a string, and a non-numeric value throws NumberFormatException
      // here. That happens after the link state above is already cached, but before the session or
      // the listener is touched.
      int idOperador = Integer.parseInt(response1.getUserId());
      SessionData session = (SessionData)SessionStore.get(SessionKey.SESSION_DATA);
      // SessionData is rebuilt rather than edited: app, installation id and token are kept, and
      // only the operator id is replaced. With no stored session nothing is written, but the
      // result is still delivered.
      if (session != null) {
        SessionStore.put(SessionKey.SESSION_DATA,
          new SessionData(session.getApp(), idOperador, session.getIdInstalacion(), session.getToken()));
      }
      // Delivered after the cache and the session are updated, so the listener already sees both
      // in place.
      callback.onResult(DataModelMappersKt.toUserLinkData(response1));
    }
  }
}
