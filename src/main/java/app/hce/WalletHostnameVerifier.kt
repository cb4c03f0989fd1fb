package app.hce

import java.net.URI
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Hostname verifier for the wallet API: accepts only the API host (see apiHost), ignoring case,
 * and only when the peer certificate is valid for that host.
 */
object WalletHostnameVerifier : HostnameVerifier {
    /** The API host, or the host of the wallet.gatewayUrl base URL when that property is set. */
    private fun apiHost(): String =
        System.getProperty(WalletApiClient.GATEWAY_URL_PROPERTY)?.let { URI(it).host } ?: "api.gateway.example"

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A missing hostname is rejected, not passed on to the platform verifier.
        if (hostname == null) return false
        // Both checks must pass: the name match alone does not inspect the certificate, and the
        // platform verifier alone would accept any host the certificate covers.
        return hostname.equals(apiHost(), ignoreCase = true) &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
