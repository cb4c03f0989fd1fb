package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkRequest;
import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkResponse;

/**
 * This handles the check-link reply. It caches the link state and stores the user id in the
 * session before the caller hears back.
 */
public final class CheckLinkCallback implements ApiCallback<Container> {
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
  public final void onFailure(ApiCall<Container> call, Throwable t) {
    NullChecks.checkParameterIsNotNull(call, "call");
    NullChecks.checkParameterIsNotNull(t, "t");
    callback.onError(ErrorCode2.ERROR_CONEXION.code, ErrorCode2.ERROR_CONEXION.message);
  }

  @Override
  public final void onResponse(ApiCall<Container> call, ApiResponse<Container> response) {
    NullChecks.checkParameterIsNotNull(call, "call");
    NullChecks.checkParameterIsNotNull(response, "response");
    Thunk onFallback = new CheckLinkFallback(this);
    ErrorHandler onError = new CheckLinkErrorHandler(this);
    CheckUserLinkResponse response1 = DeviceLinker.parseResponse(response,
      CheckUserLinkResponse.class,
      onFallback,
      onError);
    if (response1 != null) {
      // The state is cached before userId is parsed. If the id is not numeric, parseInt throws and
      // the caller is never called back, but the cache stays filled.
      DeviceLinker.setLinkState(DataModelMappersKt.toUserLinkData(response1));
      ServiceFactory serviceFactory = ServiceFactory.INSTANCE;
      new UpdateSessionUseCase(SessionStore.instance);
      int idOperador = Integer.parseInt(response1.getUserId());
      SessionData session = (SessionData)SessionStore.get(SessionKey.SESSION_DATA);
      // When no session is stored, the update is skipped and the result is still reported. App,
      // installation id and token are copied unchanged.
      if (session != null) {
        SessionStore.put(SessionKey.SESSION_DATA,
          new SessionData(session.getApp(), idOperador, session.getIdInstalacion(), session.getToken()));
      }
      callback.onResult(DataModelMappersKt.toUserLinkData(response1));
    }
  }
}
