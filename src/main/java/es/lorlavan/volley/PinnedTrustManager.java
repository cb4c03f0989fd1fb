/*
 * Trust manager used by PinnedSocketFactory. A server chain passes only when the auth type is RSA
 * or ECDHE_RSA, ignoring case, and the owner's pinned trust manager accepts it. Accepted issuers
 * come from that same manager.
 */
package es.lorlavan.volley;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class PinnedTrustManager implements X509TrustManager {

	private PinnedSocketFactory owner;

	PinnedTrustManager(PinnedSocketFactory s) {
		this.owner = s;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] xcs, String string)
			throws CertificateException {

	}

	@Override
	public final void checkServerTrusted(X509Certificate[] xcs, String string)
			throws CertificateException {

		// A null auth type is rejected as well, before any certificate is examined.
		if (string == null || !(string.equalsIgnoreCase("RSA") || string.equalsIgnoreCase("ECDHE_RSA"))) {
			throw new CertificateException("checkServerTrusted: AuthType is not RSA");
		}
		
		
        owner.trustManager.checkServerTrusted(xcs, string);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return owner.trustManager.getAcceptedIssuers();
	}

}
