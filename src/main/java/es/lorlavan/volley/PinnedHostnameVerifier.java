/*
 * Accepts a hostname only if MyVolley.getHostsList() has an entry for it, and then only if the
 * verifier saved by the owning PinnedSocketFactory also accepts it.
 */
package es.lorlavan.volley;

import es.lorlavan.volley.ssl.MyVolley;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class PinnedHostnameVerifier implements HostnameVerifier {

	private PinnedSocketFactory owner;
	
	PinnedHostnameVerifier(PinnedSocketFactory s){
		this.owner = s;
	}
	
	@Override
	public final boolean verify(String hostname, SSLSession session) {

		String hosts = (String) MyVolley.getHostsList().get(hostname);
		
		if (hosts != null) {
			return owner.hostnameVerifier.verify(hostname, session);
		}
		return false;
	}
}
