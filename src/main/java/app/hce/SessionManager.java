package app.hce;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;

/** 
This class creates the session.
 */
public final class SessionManager {
    private static SessionManager instance;
    private Map<String, String> header = null;
    private String token;
    private String idAccessToken;
    private String accessToken;

    /**
     * Session manager private constructor.
     */
    private SessionManager() {
        this.header = new HashMap<String, String>();
        setDefaultHeaders();
    }

    /**
     * Get the Session instance.
     * @return The session instance.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Sets the current instance to null.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * Get request headers.
     * @return Http headers map.
     */
    public final Map<String, String> getHeader() {
        return header;
    }

    /**
     * Get the current session token.
     * @return The current session token.
     */
    public final String getToken() {
        return token;
    }

    /**
     * Set the current session token.
     * @param token session token.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * Get the current access token id.
     * @return The current access token id.
     */
    public final String getIdAccessToken() {
        return idAccessToken;
    }

    /**
     * Set the current access token id.
     * @param idAccessToken the current access token id.
     */
    public final void setIdAccessToken(String idAccessToken) {
        this.idAccessToken = idAccessToken;
    }

    /**
     * Get the current access token.
     * @return the current access token.
     */
    public final String getAccessToken() {
        return accessToken;
    }

    /**
     * Set the current access token.
     * @param accessToken the current access token.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Replaces the headers with a Cookie header taken from a Set-Cookie
     * response header that contains JSESSIONID.
     * @param response network response.
     */
    public final void setHeader(NetworkResponse response) {
        if (response != null && response.allHeaders != null && response.allHeaders.size() > 0) {
            Map<String, String> newHeaders = new HashMap();
            for (int i = 0; i < response.allHeaders.size(); i++) {
                Header header = response.allHeaders.get(i);
                if (header.getName().contains("Set-Cookie") && header.getValue().contains("JSESSIONID")) {
                    newHeaders.put("Cookie", header.getValue());
                    this.header = newHeaders;
                }
            }
        }
    }

    /**
     * Add default headers.
     */
    private void setDefaultHeaders() {
        String acceptLanguage = Locale.getDefault().getLanguage() + "-" + java.util.Locale.getDefault().toString();
        this.header.put("Accept-Language", acceptLanguage);
        this.header.put("Content-Type", "application/json; charset=utf-8");
    }

}
