/*
 * Fetches server configuration values and one-time-password operations using signed requests.
 * sendOperation answers from a static cache keyed by the Channel's string when it can. Otherwise
 * it signs a GetConfigurationRequest, ConfigurationCallback fills the cache, and
 * ConfigurationValueCallback picks the requested value out of the reply. startOperation signs a
 * GetOtpRequest and maps the parsed reply to OtpData. Both send nothing and end with onCompleted
 * when the request carries no session, and parseConfiguration flattens the JSON reply into a
 * status and one string map.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.getConfiguration.GetConfigurationRequest;
import es.lorlavan.wmb.library3.data.remote.models.getConfiguration.GetConfigurationResponse;
import es.lorlavan.wmb.library3.data.remote.models.getOtp.GetOtpRequest;
import es.lorlavan.wmb.library3.data.remote.models.getOtp.GetOtpResponse;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.functions.Function2;

public final class ConfigurationService extends JwsServiceBase implements PaymentService.OperationService {
  public static final Companion Companion = new Companion((byte) 0);
  /**
   * Static, so every instance shares it; in this file it is only read and added to, never cleared.
   */
  private static final HashMap<String, String> configurationCache = new HashMap<>();
  private final SessionApi apiService;

  /**
   * Returns the field itself rather than a copy, so writes by callers change what sendOperation
   * serves.
   */
  public static final HashMap getConfigurationCache() {
    return configurationCache;
  }

  public ConfigurationService(SessionApi apiService) {
    Intrinsics.checkParameterIsNotNull(apiService, "apiService");
    this.apiService = apiService;
  }

  @Override
  public final void sendOperation(Channel configurationVariable, String entityId, TypedListener<String> callback) throws NoSuchAlgorithmException, JSONException {
    Intrinsics.checkParameterIsNotNull(configurationVariable, "configurationVariable");
    Intrinsics.checkParameterIsNotNull(entityId, "entityId");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // A cache hit answers synchronously on the caller's thread and makes no request at all.
    String it = (String)configurationCache.get(configurationVariable.toString());
    if (it != null) {
      callback.onResult(it);
      return;
    }
    ConfigurationKey key = configurationVariable.key;
    // Wraps the caller's listener so that the full configuration reply is reduced to this one
    // channel's value.
    TypedListener valueCallback = new ConfigurationValueCallback(configurationVariable, entityId, callback);
    // The request names key.value, while the lookup in the reply and in the cache uses
    // channel.toString().
    GetConfigurationRequest request = new GetConfigurationRequest(key.value, EntityEncoder.encode(entityId));
    SessionData session = request.getSession();
    // Without a session nothing is sent, and the wrapped listener simply receives onCompleted.
    if (session != null) {
      Container signed = signRequest(request);
      apiService.fetchConfig(signed).enqueue(new ConfigurationCallback(this, request, valueCallback));
      return;
    }
    valueCallback.onCompleted();
  }

  @Override
  public final void startOperation(OperationType tipo, Language locale, String entityId, String nombre, String referencia, TypedListener<OtpData> callback) throws NoSuchAlgorithmException, JSONException {
    Intrinsics.checkParameterIsNotNull(tipo, "tipo");
    Intrinsics.checkParameterIsNotNull(locale, "locale");
    Intrinsics.checkParameterIsNotNull(entityId, "entityId");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // locale.toString() gives the language_COUNTRY string, e.g. es_ES for SPANISH. nombre and
    // referencia are not checked and may be null.
    GetOtpRequest request = new GetOtpRequest(locale.toString(), tipo.code, EntityEncoder.encode(entityId), nombre, referencia);
    SessionData session = request.getSession();
    if (session != null) {
      Container signed = signRequest(request);
      apiService.generateOtp(signed).enqueue(new Callback<Container>() {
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
          // These two adapt the listener's onCompleted and onError to the function types that
          // parseResponse takes.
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
          GetOtpResponse it = parseResponse(response,
            GetOtpResponse.class,
            onFallback,
            onError);
          // Only the operation code from the reply is passed on; a null result delivers nothing
          // from here.
          if (it != null) {
            OtpData otpData = new OtpData(it.getOtpOperationCode());
            callback.onResult(otpData);
          }
        }
      });
    } else {
      callback.onCompleted();
    }
  }

  /**
   * Expects {"status": n, "datos": [ {...}, ... ]} and puts every key of every object in datos
   * into one map, using each value's toString(). A later object's key therefore overwrites an
   * earlier one: datos [{"a":1},{"a":"x","b":true}] gives {a=x, b=true}. A missing status or datos
   * throws JSONException.
   */
  public static final GetConfigurationResponse parseConfiguration(String json) throws JSONException {
    JSONObject representation = new JSONObject(json);
    int status = representation.getInt("status");
    JSONArray array = representation.getJSONArray("datos");
    int ii = 0;
    int length = array.length();
    HashMap configurationMap = new HashMap();
    for(; ii < length; ++ii) {
      JSONObject setting = array.getJSONObject(ii);
      Iterator iterator = setting.keys();
      Intrinsics.checkNotNullExpressionValue(iterator, "keys");
      while(iterator.hasNext()) {
        String key = (String)iterator.next();
        Intrinsics.checkNotNullExpressionValue(key, "key");
        // Numbers, booleans and nested objects are all stored in their string form, and
        // JSONObject.NULL becomes the text null.
        Object it = setting.get(key);
        configurationMap.put(key, it.toString());
      }
    }

    return new GetConfigurationResponse(status, configurationMap);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
