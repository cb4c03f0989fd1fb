/*
 * Keeps one process-wide RequestQueue built on SslHttpStack, plus a static map of hosts registered
 * through init. Every field is static, so all instances share the queue, the URL array and the
 * host map. init must run before getRequestQueue, which throws IllegalStateException until a queue
 * exists.
 */
package es.lorlavan.volley.ssl;

import android.content.Context;

import es.lorlavan.volley.SslHttpStack;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyVolley {

  public static final String TAG = MyVolley.class.getName();

  private static RequestQueue requestQueue = null;
  private static String[] urls;
  private static Map hostsList = null;

  public MyVolley(String[] urls) {
    this.urls = urls;
  }

  public static String[] getA() {
    return urls;
  }

  public static Map getHostsList() {
    return hostsList;
  }

  public RequestQueue getRequestQueue() {
    if (requestQueue != null) {
      return requestQueue;
    } else {
      throw new IllegalStateException("RequestQueue not initialized");
    }
  }

  public void init(Context mContext, String url) throws KeyManagementException, NoSuchAlgorithmException, MalformedURLException {
    if (hostsList == null) {
      hostsList = new HashMap();
    }

    try {
      if (url != null) {
        // A string with bad syntax throws URISyntaxException; a string with no authority, such as
        // a bare path, parses but yields a null host.
        String host = new URI(url).getHost();
        if (host != null) {
          // The host is both key and value, so registering the same host twice leaves a single
          // entry.
          hostsList.put(host, host);
        } else {
          throw new MalformedURLException("URL not correct");
        }

      } else {
        throw new MalformedURLException("URL equals null");
      }
    } catch (MalformedURLException e) {
      // an invalid URL is simply not registered as a host
    } catch (URISyntaxException e) {
    } catch (NullPointerException e) {

    }

      // This is reached even when the URL was rejected, so the first init call creates the queue
      // whatever its URL was.
      if (requestQueue == null) {
          requestQueue = Volley.newRequestQueue(mContext, new SslHttpStack());
      }
  }
}
