/*
 * Hostname check that passes every verification to HttpsURLConnection's default verifier. The
 * verifier is looked up on each call, so a later change to that default takes effect.
 */
package app.hce;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
