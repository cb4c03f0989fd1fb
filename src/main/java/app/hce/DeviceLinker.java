/*
 * Manages the device's link to a user and its registration with the server. Two static values, the
 * cached link data and a registered flag, let checkUserLink and registerDevice answer at once
 * without a request, and Companion.reset clears both. Each request is sent only if it carries a
 * session; it is signed and enqueued, and replies go through parseResponse with fallback mapped to
 * onCompleted and errors to onError. linkUserToDevice marks the cached link as LINKED on status 0,
 * and isAvailable reports whether session data is stored.
 */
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
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.functions.Function2;

public final class DeviceLinker extends JwsServiceBase implements PaymentService.AvailabilityChecker {
  public static final Companion Companion = new Companion((byte) 0);
  private final SessionApi apiService;
  /**
   * Filled by CheckLinkCallback after a successful check and shared by all instances. While it is
   * null, the next checkUserLink goes to the server.
   */
  private static UserLinkData linkState;
  /**
   * Set once a registration reply parses; while it is true, registerDevice confirms without
   * contacting the server.
   */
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
    Intrinsics.checkParameterIsNotNull(apiService, "apiService");
    this.apiService = apiService;
  }

  public final void checkUserLink(String entidad, TypedListener<UserLinkData> callback) throws NoSuchAlgorithmException, JSONException {
    Intrinsics.checkParameterIsNotNull(entidad, "entidad");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // The cache check ignores entidad, so a link fetched for one entity is returned for any other
    // until reset.
    UserLinkData cached = linkState;
    if (cached != null) {
      callback.onResult(cached);
      return;
    }
    CheckUserLinkRequest request = new CheckUserLinkRequest(EntityEncoder.encode(entidad));
    SessionData session = request.getSession();
    // With no session nothing is sent, and the listener gets onCompleted instead of a result.
    if (session != null) {
      Container signedRequest = signRequest(request);
      apiService.checkUserLink(signedRequest).enqueue(new CheckLinkCallback(this, request, entidad, callback));
      return;
    }
    callback.onCompleted();
  }

  public final void linkUserToDevice(String id, String email, String entidad, TypedListener<OtpResponseData> callback) throws NoSuchAlgorithmException, JSONException {
    // id and email are not checked and may be null.
    Intrinsics.checkParameterIsNotNull(entidad, "entidad");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    LinkUserToDeviceRequest request = new LinkUserToDeviceRequest(id, email, EntityEncoder.encode(entidad));
    SessionData session = request.getSession();
    if (session != null) {
      Container signedRequest = signRequest(request);
      apiService.linkUserDevice(signedRequest).enqueue(new Callback<Container>() {
        @Override
        public final void onFailure(Call<Container> call, Throwable t) {
          Intrinsics.checkParameterIsNotNull(call, "call");
          Intrinsics.checkParameterIsNotNull(t, "t");
          callback.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
        }

        @Override
        public final void onResponse(Call<Container> call, Response<Container> response) {
          Intrinsics.checkParameterIsNotNull(call, "call");
          Intrinsics.checkParameterIsNotNull(response, "response");
          Function0 onFallback = new Function0() {
            @Override
            public Object invoke() {
              callback.onCompleted();
              return Unit.INSTANCE;
            }
          };
          Function2 onError = new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
              int code = ((Number)p1).intValue();
              String message = (String)p2;
              Intrinsics.checkParameterIsNotNull(message, "message");
              callback.onError(code, message);
              return Unit.INSTANCE;
            }
          };
          LinkUserToDeviceResponse response1 = parseResponse(response,
            LinkUserToDeviceResponse.class,
            onFallback,
            onError);
          if (response1 != null) {
            // The remaining-attempts count is delivered whatever the status; only status 0 changes
            // the link state.
            if (response1.getStatus() == 0) {
              // Edits the cached object in place, so if nothing was cached, no link state is
              // recorded.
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
  }

  @Override
  public boolean isAvailable() {
    // Returns true as soon as any session data is stored.
    return SessionStore.get(SessionKey.SESSION_DATA) != null;
  }

  public final void registerDevice(String entidad, String version, String marca, String modelo, String sistemaOperativo, String versionSO, String tokenFCM, EmptyResultListener callback) throws NoSuchAlgorithmException, JSONException {
    Intrinsics.checkParameterIsNotNull(entidad, "entidad");
    Intrinsics.checkParameterIsNotNull(version, "version");
    Intrinsics.checkParameterIsNotNull(marca, "marca");
    Intrinsics.checkParameterIsNotNull(modelo, "modelo");
    Intrinsics.checkParameterIsNotNull(sistemaOperativo, "sistemaOperativo");
    Intrinsics.checkParameterIsNotNull(versionSO, "versionSO");
    Intrinsics.checkParameterIsNotNull(tokenFCM, "tokenFCM");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // Short-circuits repeat registrations in the same process, whatever the arguments, until
    // Companion.reset clears the flag.
    if (deviceRegistered) {
      callback.onConfirmed();
      return;
    }
    // a token that is empty or only whitespace is sent as null
    boolean blank = true;
    // Each char is tested with both isWhitespace and isSpaceChar. So "", "  " and a lone no-break
    // space all count as blank, while " a " is sent unchanged, spaces included.
    for (int i = 0; i < tokenFCM.length(); i++) {
      char c = tokenFCM.charAt(i);
      if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
        blank = false;
        break;
      }
    }
    String registrationToken = blank ? null : tokenFCM;
    RegisterDeviceRequest request = new RegisterDeviceRequest(EntityEncoder.encode(entidad), version, marca, modelo, sistemaOperativo, versionSO, registrationToken);
    // The flag is set only after a reply parses, so a failure or a missing session leaves the next
    // call free to try again.
    if (request.getSession() != null) {
      Container signedRequest = signRequest(request);
      apiService.registerTerminal(signedRequest).enqueue(new Callback<Container>() {
        @Override
        public final void onFailure(Call<Container> call, Throwable t) {
          Intrinsics.checkParameterIsNotNull(call, "call");
          Intrinsics.checkParameterIsNotNull(t, "t");
          callback.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
        }

        @Override
        public final void onResponse(Call<Container> call, Response<Container> response) {
          Intrinsics.checkParameterIsNotNull(call, "call");
          Intrinsics.checkParameterIsNotNull(response, "response");
          Function0 onFallback = new Function0() {
            @Override
            public Object invoke() {
              callback.onCompleted();
              return Unit.INSTANCE;
            }
          };
          Function2 onError = new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
              int code = ((Number)p1).intValue();
              String message = (String)p2;
              Intrinsics.checkParameterIsNotNull(message, "message");
              callback.onError(code, message);
              return Unit.INSTANCE;
            }
          };
          RegisterDeviceResponse response1 = parseResponse(response,
            RegisterDeviceResponse.class,
            onFallback,
            onError);
          if (response1 != null) {
            // Set before onConfirmed, so a listener that calls registerDevice again is answered
            // from the flag.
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
     * Clears both cached values, so the next link check and the next registration go to the server
     * again.
     */
    public static void reset() {
      DeviceLinker.setLinkState(null);
      DeviceLinker.setDeviceRegistered(false);
    }
  }
}
