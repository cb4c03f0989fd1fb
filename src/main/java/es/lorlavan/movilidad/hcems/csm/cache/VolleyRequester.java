package es.lorlavan.movilidad.hcems.csm.cache;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PushCallback;
import es.lorlavan.volley.ssl.MyRequest;
import es.lorlavan.volley.ssl.MyVolley;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;

public class VolleyRequester {

    // Encoded string table
    private static char[] encodedChars;
    // Key used to decode the string table
    private static long xorKey;

    static {
        try {
            char[] chars = new char[7440];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 7440);
            encodedChars = chars;
            xorKey = 2104863698886236692L;
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // Cache
    private HostSession cache = null;
    // Tag
    private String logTag = VolleyRequester.class.getName();
    // Request Url
    private String requestUrl;
    // Parameter name
    private String paramName = null;
    // Volley config
    private String[] volleyConfig = {decode('\0', 1132, 0).intern(), decode('\ue07a', 768, 1132).intern(), decode('\0', 1652, 1900).intern(), decode('\0', 1292, 3552).intern(), decode('\ub134', 1220, 4844).intern(), decode('\0', 1264, 6064).intern()};

    public VolleyRequester(){}

    /**
     * Decodes a string from the encoded string table.
     *
     * @param seed   Value mixed into every character
     * @param length Number of characters to decode
     * @param offset Start position in the table
     * @return the decoded string
     */
    private static String decode(char seed, int length, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ seed);
        }
        return new String(chars);
    }

    /**
     * Sends a request with the given parameter and a locale header
     *
     * @param url         Url to send the request to (must be secure)
     * @param paramName   Parameter name for password needed in request
     * @param password    Secret info
     * @param timeout     Timeout passed to the retry policy
     * @param c           Application context
     * @param requestResp Callback listener
     */
    public final void sendRequest(String url, String paramName, String password, int timeout,
                                Context c, final PushCallback requestResp) {

        MyVolley volleyStack = new MyVolley(volleyConfig);

        requestUrl = url;

        try {
            if (new URL(url).getProtocol().contains(decode('\ufa65', 5, 7328).intern())) {
                volleyStack.init(c, ConstantsHCE.getHost(c));
            } else {
                throw new IllegalStateException(decode('\u400a', 9, 7333).intern());
            }
        } catch (Exception e) {
            requestResp.onResult(new VolleyError(e.toString()));
            return;
        }

        this.paramName = paramName;

        // Look up the session stored for this host
        cache = HostSession.getInstance(HostSession.buildHostKey(url));

        final ResponseForwarder respListener = new ResponseForwarder(this, requestResp);

        final ErrorForwarder errListener = new ErrorForwarder(this, requestResp);

        Map<String, String> mapPostParams = buildParams(this.paramName, password);

        Map<String, String> requestHeaders = (cache != null && HostSession.getHeaders(HostSession.buildHostKey(requestUrl)) != null)
                ? HostSession.getHeaders(HostSession.buildHostKey(requestUrl)) : new HashMap<String, String>();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        String loc = language + decode('\ud70f', 1, 7424).intern() + country;
        requestHeaders.put(decode('\0', 15, 7425).intern(), loc);
        MyRequest sRequest = new MyRequest(1, requestUrl, respListener,
                errListener, mapPostParams, requestHeaders);

        // 1. Set the retry policy
        sRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1.0f));

        // 2. Set to not cache
        try {
            sRequest.setShouldCache(false);
            // 3. Hand-over request to Volley
            volleyStack.getRequestQueue().add(sRequest);
        } catch (IllegalStateException e) {
            requestResp.onResult(new VolleyError(decode('\u69c3', 34, 7370).intern()));
        }
    }

    /**
     * Func to prepare request parameters
     *
     * @param paramName Param name to send.
     * @param param The param value.
     * @return map with the parameter, or an empty value if it could not be encoded
     */
    private static Map<String, String> buildParams(String paramName, String param) {
        Map<String, String> mapPostParams = new HashMap<>();
        if (paramName != null) {
            try {
                mapPostParams.put(paramName, new String(param.getBytes(), decode('\0', 5, 7419).intern()));
            } catch (UnsupportedEncodingException | NullPointerException e) {
                mapPostParams.put(paramName, "");
            }
        }

        return mapPostParams;
    }

}
