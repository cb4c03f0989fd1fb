package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.checkUserLink.CheckUserLinkRequest;
import es.lorlavan.wmb.library3.data.remote.models.linkUserToDevice.LinkUserToDeviceRequest;
import es.lorlavan.wmb.library3.data.remote.models.linkUserToDevice.LinkUserToDeviceResponse;
import es.lorlavan.wmb.library3.data.remote.models.registerDevice.RegisterDeviceRequest;
import es.lorlavan.wmb.library3.data.remote.models.registerDevice.RegisterDeviceResponse;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

/**
 * Link state and the registered flag are static, so every DeviceLinker instance shares them until
 * Companion.reset() clears both.
 */
public final class DeviceLinker extends JwsServiceBase implements PaymentService.AvailabilityChecker {
  public static final Companion Companion = new Companion((byte) 0);
  private final SessionApi apiService;
  private static UserLinkData linkState;
  private static boolean deviceRegistered;

  public static final void setLinkState(UserLinkData value) {
    linkState = value;
  }

  public static final void setDeviceRegistered(boolean value) {
    deviceRegistered = value;
  }

  public static final UserLinkData getLinkState() {
    return linkState;
  }

  public DeviceLinker(SessionApi apiService) {
    NullChecks.checkParameterIsNotNull(apiService, "apiService");
    this.apiService = apiService;
  }

  /**
   * A cached link state answers at once with no request. Without session data the caller gets
   * onCompleted rather than onError, and nothing is sent.
   */
  public final void checkUserLink(String entidad, TypedListener<UserLinkData> callback) throws NoSuchAlgorithmException, JSONException {
    NullChecks.checkParameterIsNotNull(entidad, "entidad");
    NullChecks.checkParameterIsNotNull(callback, "callback");
    // The cache is filled only by a successful check-link response, so one non-null result stops
    // all later network checks.
    UserLinkData cached = linkState;
    if (cached != null) {
      callback.onResult(cached);
      UnitValue unit = UnitValue.INSTANCE;
      return;
    }
    CheckUserLinkRequest request = new CheckUserLinkRequest(EntityEncoder.encode(entidad));
    SessionData session = request.getSession();
    if (session != null) {
      Container signedRequest = sign(request);
      apiService.checkUserLink(signedRequest).enqueue(new CheckLinkCallback(this, request, entidad, callback));
      return;
    }
    callback.onCompleted();
    UnitValue unit = UnitValue.INSTANCE;
  }

  /**
   * id and email are not null-checked and go into the request as given. The caller's onResult gets
   * the remaining attempts whatever the response status is.
   */
  public final void linkUserToDevice(String id, String email, String entidad, TypedListener<OtpResponseData> callback) throws NoSuchAlgorithmException, JSONException {
    NullChecks.checkParameterIsNotNull(entidad, "entidad");
    NullChecks.checkParameterIsNotNull(callback, "callback");
    LinkUserToDeviceRequest request = new LinkUserToDeviceRequest(id, email, EntityEncoder.encode(entidad));
    SessionData session = request.getSession();
    if (session != null) {
      Container signedRequest = sign(request);
      apiService.linkUserDevice(signedRequest).enqueue(new ApiCallback<Container>() {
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
          Thunk onFallback = new Thunk() {
            @Override
            public Object invoke() {
              callback.onCompleted();
              return UnitValue.INSTANCE;
            }
          };
          ErrorHandler onError = new ErrorHandler() {
            @Override
            public Object handle(Object p1, Object p2) {
              int code = ((Number)p1).intValue();
              String message = (String)p2;
              NullChecks.checkParameterIsNotNull(message, "message");
              callback.onError(code, message);
              return UnitValue.INSTANCE;
            }
          };
          LinkUserToDeviceResponse response1 = parseResponse(response,
            LinkUserToDeviceResponse.class,
            onFallback,
            onError);
          if (response1 != null) {
            // Only status 0 marks the link as LINKED, and only if a check-link result is already
            // cached. Otherwise nothing is updated locally.
            if (response1.getStatus() == 0) {
              UserLinkData it = DeviceLinker.getLinkState();
              if (it != null) {
                it.linkState = UserLinkData.LinkState.LINKED;
              }
            }
            callback.onResult(new OtpResponseData(response1.getRemainingAttempts()));
          }
        }
      });
      return;
    }
    callback.onCompleted();
    UnitValue unit = UnitValue.INSTANCE;
  }

  @Override
  public boolean isAvailable() {
    return SessionStore.get(SessionKey.SESSION_DATA) != null;
  }

  /**
   * Once one registration succeeds, later calls confirm at once without contacting the server
   * until reset() is called.
   */
  public final void registerDevice(String entidad, String version, String marca, String modelo, String sistemaOperativo, String versionSO, String tokenFCM, ConfirmListener2 callback) throws NoSuchAlgorithmException, JSONException {
    NullChecks.checkParameterIsNotNull(entidad, "entidad");
    NullChecks.checkParameterIsNotNull(version, "version");
    NullChecks.checkParameterIsNotNull(marca, "marca");
    NullChecks.checkParameterIsNotNull(modelo, "modelo");
    NullChecks.checkParameterIsNotNull(sistemaOperativo, "sistemaOperativo");
    NullChecks.checkParameterIsNotNull(versionSO, "versionSO");
    NullChecks.checkParameterIsNotNull(tokenFCM, "tokenFCM");
    NullChecks.checkParameterIsNotNull(callback, "callback");
    if (deviceRegistered) {
      callback.onConfirmed();
      return;
    }
    // a token that is empty or only whitespace is sent as null
    boolean blank = true;
    for (int i = 0; i < tokenFCM.length(); i++) {
      char c = tokenFCM.charAt(i);
      if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
        blank = false;
        break;
      }
    }
    String registrationToken = blank ? null : tokenFCM;
    RegisterDeviceRequest request = new RegisterDeviceRequest(EntityEncoder.encode(entidad), version, marca, modelo, sistemaOperativo, versionSO, registrationToken);
    if (request.getSession() != null) {
      Container signedRequest = sign(request);
      apiService.registerTerminal(signedRequest).enqueue(new ApiCallback<Container>() {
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
          Thunk onFallback = new Thunk() {
            @Override
            public Object invoke() {
              callback.onCompleted();
              return UnitValue.INSTANCE;
            }
          };
          ErrorHandler onError = new ErrorHandler() {
            @Override
            public Object handle(Object p1, Object p2) {
              int code = ((Number)p1).intValue();
              String message = (String)p2;
              NullChecks.checkParameterIsNotNull(message, "message");
              callback.onError(code, message);
              return UnitValue.INSTANCE;
            }
          };
          RegisterDeviceResponse response1 = parseResponse(response,
            RegisterDeviceResponse.class,
            onFallback,
            onError);
          if (response1 != null) {
            // The flag is set before the caller is told, so a nested call from onConfirmed already
            // takes the short-circuit.
            DeviceLinker.setDeviceRegistered(true);
            callback.onConfirmed();
          }
        }
      });
    } else {
      callback.onCompleted();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

    /**
     * This clears the link state and the registered flag together, so the next check and
     * registration both go to the network.
     */
    public static void reset() {
      DeviceLinker.setLinkState(null);
      DeviceLinker.setDeviceRegistered(false);
    }
  }
}
