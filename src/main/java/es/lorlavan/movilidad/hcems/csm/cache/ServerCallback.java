/*
 * Turns the outcome of one HTTP exchange with the service into calls on the DeviceCallback given
 * to the constructor. onEvent first stores one response header for the service host through
 * HostSession. It then reads the body with Gson as a SignedEnvelope and reads that envelope's
 * message as a SessionStatus. A missing message, a KO session or unreadable JSON leads to
 * listener.onStart, and only a usable envelope reaches listener.onResult. onResult maps a
 * VolleyError to a code and a text and passes both to listener.onError.
 */
package es.lorlavan.movilidad.hcems.csm.cache;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.messages.SessionStatus;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedEnvelope;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.DeviceCallback;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import app.hce.CipherUtil;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ServerCallback implements PushCallback {

    private String logTag = ServerCallback.class.getName();
    /**
     * Must be non-null, because both callbacks call it without a check, and each normal path ends
     * in exactly one call on it.
     */
    private DeviceCallback listener = null;

    private Reader reader = null;
    private HostSession cipher = null;

    /**
     * Default of twenty times ConstantsHCE.MILISECONDS, which the constructor always replaces with
     * ms_timeout.
     */
    public int timeoutMillis = ConstantsHCE.MILISECONDS * 20;
    public String serviceUrl = null;
    public String serviceId = null;
    public String serviceKey = null;
    public Context appContext = null;

    public ServerCallback(
            DeviceCallback resultListener, String service_url, String service_id, String service_key, int ms_timeout, Context context) {
        this.listener = resultListener;
        this.serviceUrl = service_url;
        this.serviceId = service_id;
        this.serviceKey = service_key;
        this.timeoutMillis = ms_timeout;
        // The host key is fixed here from service_url. If the public serviceUrl is changed later,
        // saveHeaders stores headers under the new host while cipher stays bound to the old one.
        this.cipher = HostSession.getInstance(HostSession.buildHostKey(service_url));
        this.appContext = context;
    }

    // Stores the value of the matching response header for the service host.
    private void saveHeaders(Map<String, String> responseHeaders) {
        // A fresh map on each call means the stored map holds only the header from this response;
        // with null headers or no matching key, HostSession.putHeaders is not called at all.
        Map<String, String> serverHeaders=new HashMap<String, String>();
        if (responseHeaders != null ? true : false) {
            if ((responseHeaders != null ? responseHeaders.containsKey(decode("").intern()) : responseHeaders.containsKey(decode("").intern()))
                    && !(!responseHeaders.toString().contains(decode("").intern())) ? true : false) {
                for (Iterator<Map.Entry<String, String>> it = responseHeaders.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> entry = it.next();
                    // contentEquals compares case-sensitively, so a header whose name differs only
                    // in letter case is not copied.
                    if (entry.getKey().contentEquals(decode("").intern())) {
                        serverHeaders.put(decode("").intern(), entry.getValue());
                    }
                }
                HostSession.putHeaders(HostSession.buildHostKey(serviceUrl), serverHeaders);
            }
        }
    }

    /**
     * Headers are saved before parsing, so they are stored even when the body then fails to parse.
     * A null result or null data throws NullPointerException at the first step, and no catch below
     * handles it.
     */
    @Override
    public final void onEvent(NetworkResponse result) {
        InputStream inStream;
        InputStreamReader inStreamReader;
        Gson gson;
        SignedEnvelope receivedEnvelope;
        SessionStatus status;
        try {
            inStream = new ByteArrayInputStream(result.data);
            saveHeaders(result.headers);
            gson = new Gson();
            inStreamReader = new InputStreamReader(inStream);
            reader = inStreamReader;
            receivedEnvelope = gson.fromJson(reader, SignedEnvelope.class);
            if (receivedEnvelope == null || receivedEnvelope.getMensaje() == null) {
                listener.onStart();
                return;
            }
            // Writing the message back to JSON and parsing it again lets Gson read its status
            // fields as a SessionStatus, whatever type the envelope holds the message as.
            status = gson.fromJson(gson.toJson(receivedEnvelope.getMensaje()), SessionStatus.class);
            if (status.getSessionKO() ? true : false) {
                listener.onStart();
                return;
            }
            listener.onResult(receivedEnvelope);
            return;
        } catch (IllegalStateException invalidRespDecrypted) {
            listener.onError(200, invalidRespDecrypted.getMessage());
            return;
        } catch (JsonIOException invalidResp) {
            listener.onStart();
            return;
        } catch (JsonSyntaxException jsonError) {
            jsonError.printStackTrace();
            try {
                // Reads the rest of the body line by line; whether that succeeds or throws, the
                // branch ends in a single onStart call.
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder jsonBuffer = new StringBuilder();

                String response;
                while ((response = bufferedReader.readLine()) != null) {
                    jsonBuffer.append(response);
                }
            } catch (Throwable e) {
                listener.onStart();
                return;
            }
            listener.onStart();
            return;
        }
    }

    /**
     * Branch order matters: in Volley, NoConnectionError extends NetworkError, so testing
     * NetworkError first would report a lost connection as 404 rather than 511. In each typed
     * branch the text is the cause's toString when a cause exists, and a fixed string otherwise.
     */
    @Override
    public final void onResult(VolleyError error) {
        int statusCode = 404;
        String text;

        if (error instanceof AuthFailureError) {
            statusCode = 403;
            if (error == null || error.getCause() == null || error.getCause().toString() == null) {
                text = decode("").intern();
            } else {
                text = error.getCause().toString();
            }
        } else if (error instanceof ServerError) {
            statusCode = 500;
            if (error == null || error.getCause() == null || error.getCause().toString() == null) {
                text = decode("").intern();
            } else {
                text = error.getCause().toString();
            }
        } else if (error instanceof NoConnectionError) {
            statusCode = 511;
            if (error == null || error.getCause() == null || error.getCause().toString() == null) {
                text = decode("").intern();
            } else {
                text = error.getCause().toString();
            }
        } else if (error instanceof NetworkError) {
            if (error == null || error.getCause() == null || error.getCause().toString() == null) {
                text = decode("").intern();
            } else {
                text = error.getCause().toString();
            }
        } else if (error instanceof TimeoutError) {
            statusCode = 408;
            if (error == null || error.getCause() == null || error.getCause().toString() == null) {
                text = decode("").intern();
            } else {
                text = error.getCause().toString();
            }
        } else {
            // Other errors take the HTTP status from networkResponse. A missing networkResponse or
            // cause throws into the catch, so an error with no networkResponse ends as
            // onError(404, "") because statusCode was never reassigned.
            try {
                statusCode = error.networkResponse.statusCode;
                text = error.getCause().toString();
                if (text == null) {
                    text = error.getMessage();
                    if (text == null) {
                        error.getStackTrace();
                    }
                }
            } catch (Throwable e) {
                text = "";
            }
        }
        listener.onError(statusCode, text);
    }

    /**
     * Used both as the argument to CipherUtil.do__2 and as the per-position multiplier in decode.
     */
    private static long decodeKey = -4486931657956439451L;

    // Decodes an obfuscated string literal.
    private static String decode(String encoded) {
        char[] chars = encoded == null ? null : encoded.toCharArray();
        char[] output = CipherUtil.do__2(decodeKey, chars);
        // The first four chars returned by CipherUtil.do__2 act only as a repeating mask. Each
        // later char at index i is XORed with output[i % 4] and with (i - 4) * decodeKey, and the
        // cast keeps the low 16 bits. For i = 6 that means output[2] and 2 * decodeKey, and the
        // returned string starts at index 4.
        for (int i = 4; i < output.length; i++) {
            output[i] = (char) (output[i] ^ output[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(output, 4, output.length - 4);
    }
}
