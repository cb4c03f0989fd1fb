/*
 * Wraps the first trust manager from the platform's default TrustManagerFactory, started with a
 * null KeyStore so the system's installed certificates are used. ImageLoaderFactory puts it into
 * its TLS context. Failures during construction surface as GeneralSecurityException.
 */
package app.hce;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Delegates certificate checks to the platform's default trust store.
final class SystemTrustManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager;

    SystemTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trust anchors.
        factory.init((KeyStore) null);
        // The cast requires the first manager to be an X509TrustManager; otherwise a
        // ClassCastException is thrown.
        platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platformTrustManager.checkClientTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Throws CertificateException when the chain does not lead to a trusted anchor, which
        // fails the TLS handshake.
        platformTrustManager.checkServerTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
