/*
 * Handles the reply to a get-configuration request, and only an HTTP 200 reply with a body goes
 * further. The Container's mensaje is signature-checked, decoded as JWS, and its clear payload
 * parsed into a status and a settings map. Status 0 merges the settings into
 * ConfigurationService's shared cache and delivers them, and the session-expired code ends with
 * onCompleted. Every other outcome becomes onError, with a code that tells which step failed.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.getConfiguration.GetConfigurationRequest;
import es.lorlavan.wmb.library3.data.remote.models.getConfiguration.GetConfigurationResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationCallback implements Callback<Container> {
  final ConfigurationService service;
  final GetConfigurationRequest request;
  final TypedListener callback;

  ConfigurationCallback(ConfigurationService service, GetConfigurationRequest request, TypedListener callback) {
    this.service = service;
    this.request = request;
    this.callback = callback;
  }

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
    // Any other HTTP code, e.g. 500, skips all parsing and reaches the final onError carrying that
    // code.
    if (response.code() == 200) {
      Object body = response.body();
      if (body == null) {
        // A null body is reported to the caller as a general error.
        callback.onError(ApiErrorCode.BIZUM_ERROR_GENERAL.code, ApiErrorCode.BIZUM_ERROR_GENERAL.message);
        return;
      }
      String mensaje = ((Container) body).getMensaje();
      try {
        // lets the checked exceptions below be caught
        if (false) {
          throw (JwsSignatureException) null;
        }
        if (false) {
          throw (CryptoException) null;
        }
        // Runs before decoding. A JwsSignatureException from this step or from the decode maps to
        // the signature-not-validated code, and a CryptoException maps to the malformed-JWS code.
        ConfigurationService.verifySignature(mensaje);
        GetConfigurationResponse response1 = ConfigurationService.parseConfiguration(ConfigurationService.decodeJws(mensaje).clearPayload);
        int status = response1.getStatus();
        if (status == 0) {
          // Merges into the static map, so keys from earlier replies that this reply lacks stay
          // cached.
          ConfigurationService.getConfigurationCache().putAll(response1.getDatos());
          callback.onResult(new ConfigurationData(response1.getDatos()));
          return;
        }
        if (status == ApiErrorCode.ERROR_SESSION_EXPIRED.code) {
          callback.onCompleted();
          return;
        }
        // Any other status, e.g. 3, is passed on unchanged as the error code itself.
        callback.onError(response1.getStatus(), "Error de estado");
        return;
      } catch (JwsSignatureException e) {
        callback.onError(ApiErrorCode.FIRMA_JWS_NO_VALIDADA.code, ApiErrorCode.FIRMA_JWS_NO_VALIDADA.message);
        return;
      } catch (CryptoException e) {
        callback.onError(ApiErrorCode.JWS_MALFORMADO.code, ApiErrorCode.JWS_MALFORMADO.message);
        return;
      } catch (Exception e) {
        callback.onError(ApiErrorCode.BIZUM_ERROR_GENERAL.code, ApiErrorCode.BIZUM_ERROR_GENERAL.message);
        return;
      }
    }
    callback.onError(response.code(), "Respuesta de petici\u00f3n distinta de 200");
  }
}
