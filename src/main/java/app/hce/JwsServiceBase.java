/*
 * Base for services that exchange signed messages. signRequest turns a request object into a
 * Container holding a JWS string. parseResponse takes the Container that comes back, checks the
 * HTTP code, verifies and decodes the JWS, and maps the payload to a typed JwsResponse. Failures
 * go to callbacks instead of being thrown, so callers must handle a null result.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.JwsResponse;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;

public abstract class JwsServiceBase {
    /**
     * Gson writes the request as JSON, which is parsed again into a JSONObject because
     * JwsUtils.sign takes one; Gson leaves out null fields, so they are absent from the payload.
     */
    protected static Container signRequest(Object request) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNullParameter(request, "request");
        Gson serializer = new Gson();
        String jsonRequest = serializer.toJson(request);
        JSONObject gson = new JSONObject(jsonRequest);
        return new Container(JwsUtils.sign(gson));
    }

    /**
     * Returns the parsed payload only when the status is 0 or the OTP error code. A non-200 code,
     * an expired session, any other status or any exception triggers exactly one callback and
     * yields null.
     */
    protected static <T extends JwsResponse> T parseResponse(Response<Container> response, Class<T> payloadClass, Function0<Unit> onSessionError, Function2<? super Integer, ? super String, Unit> onStatusError) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(payloadClass, "payloadClass");
        Intrinsics.checkNotNullParameter(onSessionError, "onSessionError");
        Intrinsics.checkNotNullParameter(onStatusError, "onStatusError");
        T result = null;
        if (response.code() == 200) {
            try {
                Container body = response.body();
                if (body == null) {
                    // A 200 with no body throws here; the generic catch below turns that into the
                    // general error callback.
                    Intrinsics.throwNpe();
                }

                String jwsMessage = body.getMensaje();
                // The signature is checked before decoding, so a tampered message never reaches
                // the payload mapping.
                verifySignature(jwsMessage);
                DecodedJws decodedJws = decodeJws(jwsMessage);
                JwsResponse parsed = (JwsResponse) decodedJws.gson.fromJson(decodedJws.clearPayload, payloadClass);
                int status = parsed.getStatus();
                // The OTP error status is handed back like success, so callers must read getStatus
                // themselves to tell it apart.
                if (status != 0 && status != ApiErrorCode.OTP_ERRONEO.code) {
                    // An expired session calls only the session callback, without any status code.
                    if (status == ApiErrorCode.ERROR_SESSION_EXPIRED.code) {
                        onSessionError.invoke();
                    } else {
                        onStatusError.invoke(parsed.getStatus(), "Error de estado");
                    }
                } else {
                    return (T) parsed;
                }
            } catch (JwsSignatureException e) {
                // Exception order matters: the specific JWS failures must stay above the Exception
                // catch, or they would all report the general error.
                onStatusError.invoke(ApiErrorCode.FIRMA_JWS_NO_VALIDADA.code, ApiErrorCode.FIRMA_JWS_NO_VALIDADA.message);
            } catch (CryptoException e) {
                onStatusError.invoke(ApiErrorCode.JWS_MALFORMADO.code, ApiErrorCode.JWS_MALFORMADO.message);
            } catch (Exception e) {
                onStatusError.invoke(ApiErrorCode.BIZUM_ERROR_GENERAL.code, ApiErrorCode.BIZUM_ERROR_GENERAL.message);
            }
        } else {
            // The HTTP code itself is passed as the error code, e.g. a 500 gives
            // onStatusError(500, ...).
            onStatusError.invoke(response.code(), "Respuesta de petición distinta de 200");
        }

        return result;
    }

    /**
     * Returns normally when the recomputed digest matches; a mismatch or a token without three
     * segments throws JwsSignatureException. Decoding errors inside verify propagate as their own
     * exceptions.
     */
    protected static void verifySignature(String jws) throws NoSuchAlgorithmException, JSONException, JwsSignatureException, CryptoException, JwsException {
        Intrinsics.checkNotNullParameter(jws, "jws");
        if (JwsUtils.verify(jws)) {
            return;
        }
        throw new JwsSignatureException();
    }

    protected static DecodedJws decodeJws(String jws) throws JSONException, CryptoException, JwsException {
        Intrinsics.checkNotNullParameter(jws, "jws");
        return JwsUtils.decode(jws);
    }
}
