/*
 * A Volley request that hands the listener the raw NetworkResponse rather than a parsed body, and
 * can carry caller-supplied form parameters and headers. parseNetworkResponse wraps the response
 * with cache metadata, and Volley later passes that same object to deliverResponse.
 */
package es.lorlavan.volley.ssl;

import java.util.Collections;
import java.util.Map;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class MyRequest extends Request {

  private Response.Listener responseListener = null;
  private Map params;
  private Map headers;

  /**
   * Leaves params and headers null, so getParams returns null and getHeaders an empty map for
   * requests built this way.
   */
  public MyRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.responseListener = listener;
  }

  public MyRequest(int method, String mUrl, Response.Listener listener, Response.ErrorListener errorListener, Map params, Map headers) {
    super(method, mUrl, errorListener);
    this.responseListener = listener;
    this.params = params;
    this.headers = headers;
  }

  @Override
  public void deliverResponse(Object response) {
    // The cast holds because parseNetworkResponse puts the NetworkResponse itself into the success
    // result.
    responseListener.onResponse((NetworkResponse)response);
  }

  @Override
  public Map getHeaders() {
    return headers != null ? headers : Collections.emptyMap();
  }

  @Override
  public Map getParams() {
    return params;
  }

  @Override
  public Response parseNetworkResponse(NetworkResponse response) {
    // The cache entry is built from the response headers, so Volley's cache follows the server's
    // caching directives.
    return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
  }
}
