/*
 * Keeps one HostSession per host key in a static map so that headers cached from one response stay
 * available to later requests to the same host. A handler first calls getInstance with the key
 * from buildHostKey, which registers the entry. Only after that may putHeaders and getHeaders be
 * used for that key, because they read the map without creating entries.
 */
package es.lorlavan.movilidad.hcems.csm.cache;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.hce.CharCipherHelper;

public final class HostSession  {

	private Map<String, String>headers = null;

	
	/**
	 * Created lazily on the first getInstance call and never cleared, so a session lives for the
	 * whole process.
	 */
	private static HashMap<String, HostSession>instances = null;
		
	private HostSession() {
		headers = new HashMap<String, String>();
	}

	/**
	 * Returns the existing session for the key, or creates and stores an empty one, so repeated
	 * calls with the same key share a single object.
	 */
	protected static HostSession getInstance(String host) {
		if (instances == null) {
			instances = new HashMap<String, HostSession>();
		}

		if(instances.get(host) == null) {
			instances.put(host, new HostSession());
		}
		return instances.get(host);

	}
	
	/**
	 * The whole header map is replaced, not merged. The key must already be registered through
	 * getInstance, or instances.get returns null.
	 */
	protected static void putHeaders(String host, Map<String, String>headers) {
		instances.get(host).headers = headers;
	}
	
	protected static Map<String, String>getHeaders(String host) {
		return instances.get(host).headers;
	}

	public static String buildHostKey(String url) {

		String key = null;
		URL _Url;

		try {

			_Url = new URL(url);
			key = _Url.getHost() + decodeKey("").intern() + _Url.getPort();

		} catch (MalformedURLException e) {

			e.printStackTrace();
			return null;

		}
		
		return key;
		
	}

    private static char x;
    private static char y;
    private static char z;
    private static char w;

    static {
        initSalts();
    }

    /**
     * These four values are the cipher parameters that decodeKey passes to
     * CharCipherHelper.decipherPair.
     */
    static void initSalts() {
        x = '\ub4cf';
        y = '\uacd3';
        z = '\u7fa9';
        w = '\ua6f7';
    }

    /**
     * Input is processed two chars at a time, so its length must be even. After deciphering, the
     * first char holds the real length, and the result is the chars that follow it.
     */
    private static String decodeKey(String key) {
        char[] chars = key.toCharArray();
        char[] result = new char[chars.length];
        char[] temp = new char[2];
        // Decode in pairs
        for (int i = 0; i < chars.length; i += 2) {
            temp[0] = chars[i];
            temp[1] = chars[i + 1];
            CharCipherHelper.decipherPair(temp, x, y, z, w);
            result[i] = temp[0];
            result[i + 1] = temp[1];
        }
        // original key length is encoded in the first char
        char length = result[0];
        return new String(result, 1, length);
    }
}
