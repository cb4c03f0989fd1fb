/*
 * Builds an SSLContext that trusts only root certificates supplied as Base64 strings by
 * MyVolley.getA(), and installs it on a given HttpsURLConnection along with a host check. The
 * constructor loads those certificates into an empty key store and derives an X509TrustManager,
 * kept in trustManager. PinnedTrustManager delegates to that field, and PinnedHostnameVerifier
 * uses hostnameVerifier. Every createSocket overload delegates to this context's socket factory.
 */
package es.lorlavan.volley;

import android.util.Base64;

import es.lorlavan.volley.ssl.MyVolley;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedSocketFactory extends SSLSocketFactory {

	private SSLContext sslContext = null;
	HostnameVerifier hostnameVerifier = HttpsURLConnection
			.getDefaultHostnameVerifier();

	X509TrustManager trustManager;

	public PinnedSocketFactory(HttpsURLConnection connection)
			throws NoSuchAlgorithmException, KeyManagementException,
			MalformedURLException {

		// Saves the connection's current verifier before it is replaced below, so
		// PinnedHostnameVerifier can still delegate to it for listed hosts.
		this.hostnameVerifier = connection.getHostnameVerifier();

		this.sslContext = SSLContext.getInstance("");

		try {
			/*
			 * Load the pinned root certificates into an empty key store
			 */

			int position;
			byte[] cert;
			InputStream in;
			CertificateFactory cf = CertificateFactory.getInstance("");
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null input creates an empty store, so only the certificates added in
			// the loop are trusted.
			keyStore.load(null, null);
			String[] certificates = MyVolley.getA();
			int length = certificates.length;
			position = 0;
			for (int i = 0; i < length; i++) {
				
				cert = Base64.decode(certificates[i],Base64.DEFAULT);
					in = new ByteArrayInputStream(cert);
					// Aliases follow the loop position; three certificates become rootCA0, rootCA1
					// and rootCA2.
					keyStore.setCertificateEntry("rootCA" + position,
							(X509Certificate) cf.generateCertificate(in));
					in.close();
					
					position++;
			}

			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			TrustManager trustManagers[] = trustManagerFactory
					.getTrustManagers();
			// Only the first manager from the factory is kept, cast to X509TrustManager; it must
			// be set before PinnedTrustManager is used.
			trustManager = (X509TrustManager) trustManagers[0];
			// The context trusts through PinnedTrustManager, which adds an auth-type check before
			// delegating to trustManager.
			sslContext.init(null, new TrustManager[] { new PinnedTrustManager(
					this) }, null);

			connection.setSSLSocketFactory(sslContext.getSocketFactory());
			connection.setHostnameVerifier(new PinnedHostnameVerifier(this));

		} catch (CertificateException e) {
			throw new KeyManagementException(e.getMessage());
		} catch (KeyStoreException e) {
			throw new KeyManagementException(e.getMessage());
		} catch (IOException e) {
			throw new KeyManagementException(e.getMessage());
		}
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return null;
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return null;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException,
			UnknownHostException {
		return sslContext.getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
			int localPort) throws IOException, UnknownHostException {
		return sslContext.getSocketFactory().createSocket(host, port, localHost,
				localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return sslContext.getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress host, int port,
			InetAddress localAddress, int localPort) throws IOException {
		return sslContext.getSocketFactory().createSocket(host, port,
				localAddress, localPort);
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
	throws IOException, UnknownHostException {
	return sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
	}
}
