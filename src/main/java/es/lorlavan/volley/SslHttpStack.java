package es.lorlavan.volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;

import com.android.volley.toolbox.HurlStack;

/**
 * HTTP stack of the library's request queue: every connection it opens is an HTTPS one that
 * trusts only the roots registered in MyVolley and the hosts passed to MyVolley.init.
 */
public class SslHttpStack extends HurlStack {

	@Override
	protected HttpURLConnection createConnection(URL url) throws IOException {
		HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
		try {
			// The factory installs itself and its host check on the connection.
			new PinnedSocketFactory(connection);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		return connection;
	}
}
