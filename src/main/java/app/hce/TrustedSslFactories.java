package app.hce;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import com.android.volley.toolbox.HurlStack;

/**
 * <p>Construye una factor&iacute;a de sockets para atender las solicitudes con SSL de Volley.</p>
 *
 */
public final class TrustedSslFactories {

    /**
     * <p>Obtiene un {@link HurlStack} para solicitudes
     * autenticadas por SSL.</p>
     *
     * @return HurlStack
     *
     */
    public static HurlStack getHurlStack() {
        // A new stack is built on every call, and each connection it opens builds its own socket
        // factory, so the five CA certificates are decoded and parsed again for every request.
        HurlStack hurlStack = new HurlStack() {
            @Override
            public HttpURLConnection createConnection(URL url) throws IOException {
                // The cast means only https URLs can be used; an http URL makes this throw
                // ClassCastException.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    httpsURLConnection.setSSLSocketFactory(getSSLSocketFactory());
                    httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            // The platform default verifier is looked up on each check, so a
                            // default set later through HttpsURLConnection also applies to
                            // connections that are already open.
                            final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();
                            return delegate.verify(hostname, session);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return httpsURLConnection;
            }
        };

        return hurlStack;
    }

    /**
     * <p>Crea un array de {@link TrustManager} que envuelve al primero de los recibidos.</p>
     *
     * @param trustManagersBase trust managers generados a partir del KeyStore
     *
     * @return trustManagers
     *
     */
    private static TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagersBase) {
        // Only the first manager is used, and it must be an X509TrustManager; an empty array
        // throws ArrayIndexOutOfBoundsException.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagersBase[0];

        TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        if (authType == null || !authType.equalsIgnoreCase("RSA")) {
                            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
                        } else {
                            originalTrustManager.checkServerTrusted(certs, authType);
                        }
                    }

                    // Server chains are checked only against the CAs loaded into the KeyStore, not
                    // against the device's system trust store.
                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        // Se valida la cadena contra los certificados de CA cargados en el KeyStore
                        originalTrustManager.checkServerTrusted(certs, authType);
                    }
                }
        };

        return trustManagers;
    }

    /**
     * Builds a TLSv1.2 socket factory whose only trust anchors are the five CA certificates
     * decoded from Certificates, plus the optional wallet.trustedCert one. Any decoding, parsing or initialisation failure is thrown to the
     * caller.
     */
    private static SSLSocketFactory getSSLSocketFactory()
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        SSLSocketFactory sslSocketFactory = null;
        // Factoría para generar los certificados X.509
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // Creamos un KeyStore que tendrá los certificados

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream gives an empty, initialised KeyStore; setCertificateEntry
        // throws KeyStoreException if the store has not been loaded.
        keyStore.load(null, null);

        //Obtenemos el Certificado de la CA
        byte[] data = Base64.decode(Certificates.lorlavanAcRaiz, Base64.DEFAULT);
        // Base64.decode throws IllegalArgumentException on malformed input, before this stream is
        // created.
        InputStream caInput = new ByteArrayInputStream(data);
        // Each alias must be unique; reusing an alias replaces the certificate stored under it.
        keyStore.setCertificateEntry("lorlavanAcRaiz", cf.generateCertificate(caInput));
        caInput.close();

        //Obtenemos el Certificado de la CA
        data = Base64.decode(Certificates.verisignClass3G5, Base64.DEFAULT);
        caInput = new ByteArrayInputStream(data);
        keyStore.setCertificateEntry("verisignClass3G5", cf.generateCertificate(caInput));
        caInput.close();

        //Obtenemos el Certificado de la CA
        data = Base64.decode(Certificates.digiCertGlobalRootCA, Base64.DEFAULT);
        caInput = new ByteArrayInputStream(data);
        keyStore.setCertificateEntry("digiCertGlobalRootCA", cf.generateCertificate(caInput));
        caInput.close();

        //Obtenemos el Certificado de la CA
        data = Base64.decode(Certificates.digiCertGlobalRootG2, Base64.DEFAULT);
        caInput = new ByteArrayInputStream(data);
        keyStore.setCertificateEntry("digiCertGlobalRootG2", cf.generateCertificate(caInput));
        caInput.close();

        //Obtenemos el Certificado de la CA
        data = Base64.decode(Certificates.digiCertHighAssuranceEVRootCA, Base64.DEFAULT);
        caInput = new ByteArrayInputStream(data);
        keyStore.setCertificateEntry("digiCertHighAssuranceEVRootCA", cf.generateCertificate(caInput));
        caInput.close();

        // A certificate named by the wallet.trustedCert property is trusted as well.
        java.security.cert.Certificate trustedCert = Certificates.trustedCert();
        if (trustedCert != null) {
            keyStore.setCertificateEntry("trustedCert", trustedCert);
        }

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The trust managers built here accept only chains that end at one of the keystore
        // entries.
        tmf.init(keyStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        trustManagers = getWrappedTrustManagers(trustManagers);

        // Creamos un SSLContext con el keyStore

        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // With null key managers no client certificate is sent; a null SecureRandom uses the
        // default source.
        context.init(null, trustManagers, null);

        // Obtenemos un SocketFactory con el contexto SSLContext

        sslSocketFactory = context.getSocketFactory();

        return sslSocketFactory;
    }
}
