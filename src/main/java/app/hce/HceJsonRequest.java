package app.hce;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.NetworkResponse;

/**
 JSON request that sends the session headers and stores the session cookie of the response.
 */
final class HceJsonRequest extends JsonObjectRequest {

  public HceJsonRequest(int method, String url, JSONObject jsonRequest,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
  }

  /**
   * Get request headers.
   * @return Headers map.
   */
  @Override
  public final Map<String, String> getHeaders() {
    return SessionManager.getInstance().getHeader();
  }

  /**
   * Parse a network response.
   * @param response a network response.
   * @return Parsed response.
   */
  @Override
  public final Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
    try {
      SessionManager.getInstance().setHeader(response);
      String json = new String(response.data, "UTF-8");
      return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException | JSONException e) {
      return Response.error(new NetworkError(e));
    }
  }
}
