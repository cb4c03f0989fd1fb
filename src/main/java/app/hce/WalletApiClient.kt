/*
 * Builds the Retrofit SessionApi for the wallet API over an OkHttp client whose TLS trust comes
 * from the app key store. createApiService first resolves the base URL and then calls
 * createPinnedClient. That method writes five embedded root certificates, plus an optional extra
 * certificate, into the key store under hashed aliases. Only after those writes does it build
 * trust managers from the store, so the trust managers see every entry added here. Each
 * createApiService call repeats the key store writes and returns a new client.
 */
package app.hce

import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Factory for the wallet API client.
 *
 * Creates a Retrofit instance configured for the wallet API:
 * - Base URL: https://api.gateway.example/walletmb-web/services/rest/wmbre/
 * - Only allows api.gateway.example (hostname verification)
 * - Registers the embedded root certificates in the app key store
 */
class WalletApiClient {
    private val helper = KeyStoreProvider()

    /**
     * Everything in this companion is reached statically, and createPinnedClient is called only
     * from createApiService.
     */
    companion object {

        /** Name of the system property that replaces the API base URL (unset: the API host). */
        const val GATEWAY_URL_PROPERTY = "wallet.gatewayUrl"

        /**
         * Creates an OkHttpClient backed by the app key store, with the embedded root
         * certificates added, and hostname verification for the API host.
         */
        private fun createPinnedClient(): OkHttpClient {
            // Connecting and reading each wait at most 30 seconds before the call fails.
            val b = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            // Running index that keeps each certificate's alias distinct.
            var count = 0
            // Turns each stream in the list into a certificate; a stream it cannot parse throws
            // CertificateException, and no client is built.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            // The list order matters only for the alias index: the first entry is stored under
            // index 1 and the last under index 5.
            val trustedCas = listOf(
                PemCodec.toStream("MIIDrzCCApegAwIBAgIQCDvgVpBCRrGhdWrJWZHHSjANBgkqhkiG9w0BAQUFADBhMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBDQTAeFw0wNjExMTAwMDAwMDBaFw0zMTExMTAwMDAwMDBaMGExCzAJBgNVBAYTAlVTMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5jb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IENBMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4jvhEXLeqKTTo1eqUKKPC3eQyaKl7hLOllsBCSDMAZOnTjC3U/dDxGkAV53ijSLdhwZAAIEJzs4bg7/fzTtxRuLWZscFs3YnFo97nh6Vfe63SKMI2tavegw5BmV/Sl0fvBf4q77uKNd0f3p4mVmFaG5cIzJLv07A6Fpt43C/dxC//AH2hdmoRBBYMql1GNXRor5H4idq9Joz+EkIYIvUX7Q6hL+hqkpMfT7PT19sdl6gSzeRntwi5m3OFBqOasv+zbMUZBfHWymeMr/y7vrTC0LUq7dBMtoM1O/4gdW7jVg/tRvoSSiicNoxBN33shbyTApOB6jtSj1etX+jkMOvJwIDAQABo2MwYTAOBgNVHQ8BAf8EBAMCAYYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUA95QNVbRTLtm8KPiGxvDl7I90VUwHwYDVR0jBBgwFoAUA95QNVbRTLtm8KPiGxvDl7I90VUwDQYJKoZIhvcNAQEFBQADggEBAMucN6pIExIK+t1EnE9SsPTfrgT1eXkIoyQY/EsrhMAtudXH/vTBH1jLuG2cenTnmCmrEbXjcKChzUyImZOMkXDiqw8cvpOp/2PV5Adg06O/nVsJ8dWO41P0jmP6P6fbtGbfYmbW0W5BjfIttep3Sp+dWOIrWcBAI+0tKIJFPnlUkiaY4IBIqDfv8NZ5YBberOgOzW6sRBc4L0na4UU+Krk2U886UAb3LujEV0lsYSEY1QSteDwsOoBrp+uvFRTp2InBuThs4pFsiv9kuXclVzDAGySj4dzp30d8tbQkCAUw7C29C79Fv1C5qfPrmAESrciIxpg0X40KPMbp1ZWVbd4="),
                PemCodec.toStream("MIIDjjCCAnagAwIBAgIQAzrx5qcRqaC7KGSxHQn65TANBgkqhkiG9w0BAQsFADBhMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSAwHgYDVQQDExdEaWdpQ2VydCBHbG9iYWwgUm9vdCBHMjAeFw0xMzA4MDExMjAwMDBaFw0zODAxMTUxMjAwMDBaMGExCzAJBgNVBAYTAlVTMRUwEwYDVQQKEwxEaWdpQ2VydCBJbmMxGTAXBgNVBAsTEHd3dy5kaWdpY2VydC5jb20xIDAeBgNVBAMTF0RpZ2lDZXJ0IEdsb2JhbCBSb290IEcyMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuzfNNNx7a8myaJCtSnX/RrohCgiN9RlUyfuI2/Ou8jqJkTx65qsGGmvPrC3oXgkkRLpimn7Wo6h+4FR1IAWsULecYxpsMNzaHxmx1x7e/dfgy5SDN67sH0NO3Xss0r0upS/kqbitOtSZpLYl6ZtrAGCSYP9PIUkY92eQq2EGnI/yuum06ZIya7XzV+hdG82MHauVBJVJ8zUtluNJbd134/tJS7SsVQepj5WztCO7TG1F8PapspUwtP1MVYwnSlcUfIKdzXOS0xZKBgyMUNGPHgm+F6HmIcr9g+UQvIOlCsRnKPZzFBQ9RnbDhxSJITRNrw9FDKZJobq7nMWxM4MphQIDAQABo0IwQDAPBgNVHRMBAf8EBTADAQH/MA4GA1UdDwEB/wQEAwIBhjAdBgNVHQ4EFgQUTiJUIBiV5uNu5g/6+rkS7QYXjzkwDQYJKoZIhvcNAQELBQADggEBAGBnKJRvDkhj6zHd6mcY1Yl9PMWLSn/pvtsrF9+wX3N3KjITOYFnQoQj8kVnNeyIv/iPsGEMNKSuIEyExtv4NeF22d+mQrvHRAiGfzZ0JFrabA0UWTW98kndth/Jsw1HKj2ZL7tcu7XUIOGZX1NGFdtom/DzMNU+MeKNhJ7jitralj41E6Vf8PlwUHBHQRFXGU7Aj64GxJUTFy8bJZ918rGOmaFvE7FBcf6IKshPECBV1/MUReXgRPTqh5Uykw7+U0b6LJ3/iyK5S9kJRaTepLiaWN0bfVKfjllDiIGknibVb63dDcY3fe0Dkhvld1927jyNxF1WW6LZZm6zNTflMrY="),
                PemCodec.toStream("MIIDxTCCAq2gAwIBAgIQAqxcJmoLQJuPC3nyrkYldzANBgkqhkiG9w0BAQUFADBsMQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3d3cuZGlnaWNlcnQuY29tMSswKQYDVQQDEyJEaWdpQ2VydCBIaWdoIEFzc3VyYW5jZSBFViBSb290IENBMB4XDTA2MTExMDAwMDAwMFoXDTMxMTExMDAwMDAwMFowbDELMAkGA1UEBhMCVVMxFTATBgNVBAoTDERpZ2lDZXJ0IEluYzEZMBcGA1UECxMQd3d3LmRpZ2ljZXJ0LmNvbTErMCkGA1UEAxMiRGlnaUNlcnQgSGlnaCBBc3N1cmFuY2UgRVYgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMbM5XPm+9S75S0tMqbf5YE/yc0lSbZxKsPVlDRnogocsF9ppkCxxLeyj9CYpKlBWTrT3JTWPNt0OKRKzE0lgvdKpVMSOO7zSW1xkX5jtqumX8OkhPhPYlG++MXs2ziS4wblCJEMxChBVfvLWokVfnHoNb9Ncgk9vjo4UFt3MRuNs8ckRZqnrG0AFFoEt7oT61EKmEFBIk5lYYeBQVCmeVyJ3hlKV9Uu5l0cUyx+mM0aBhakaHPQNAQTXKFx01p8VdteZOE3hzBWBOURtCmAEvF5OYiiAhF8J2a3iLd48soKqDirCmTCv2ZdlYTBoSUeh10aUAsgEsxBu24LUTi4S8sCAwEAAaNjMGEwDgYDVR0PAQH/BAQDAgGGMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFLE+w2kD+L9HAdSYJhoIAu9jZCvDMB8GA1UdIwQYMBaAFLE+w2kD+L9HAdSYJhoIAu9jZCvDMA0GCSqGSIb3DQEBBQUAA4IBAQAcGgaX3NecnzyIZgYIVyHbIUf4KmeqvxgydkAQV8GK83rZEWWONfqe/EW1ntlMMUu4kehDLI6zeM7b41N5cdblIZQB2lWHmiRk9opmzN6cN82oNLFpmyPInngiK3BD41VHMWEZ71jFhS9OMPagMRYjyOfiZRYzy78aG6A9+MpeizGLYAiJLQwGXFK3xPkKmNEVX58Svnw2Yzi9RKR/5CYrCsSXaQ3pjOLAEFe4yHYSkVXySGnYvCoCWw9E1CAx2/S6cCZdkGCevEsXCS+0yx5DaMkHJ8HSXPfqIbloEpw8nL+e/IBcm2PN7EeqJSdnoDfzAIJ9VNep+OkuE6N36B9K"),
                PemCodec.toStream("MIIDSzCCAjOgAwIBAgIBATANBgkqhkiG9w0BAQUFADBHMQswCQYDVQQGEwJFUzEPMA0GA1UEChMGUkVEU1lTMQwwCgYDVQQLEwNQS0kxGTAXBgNVBAMTEFJFRFNZUy1BQy1SYWl6LUMwHhcNMTExMTI5MTcwOTAzWhcNMzExMTI2MTEwMDAzWjBHMQswCQYDVQQGEwJFUzEPMA0GA1UEChMGUkVEU1lTMQwwCgYDVQQLEwNQS0kxGTAXBgNVBAMTEFJFRFNZUy1BQy1SYWl6LUMwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCnJHwBHfTXwgsPn6L5gnQItNgfeRrGOclydI/O5s/ykFKS42t6WGSt9sErFWzI7udBS1UkVv9goNkNy4YG83TRBLXdQASK9Iqp03+fzp9L/SSPwUbpj7cCfFodKRvmUeduAF8gDzxrAe0QSa0ZIqv834qFNb83Xd43U8KX669wYNK1Be0/0951CZ17bf7G5aBh1m00l1hVDe8uzzzwOAKC5OB2ULcQza9V4X8wvkN40DkV3ROE9vPCibf1wHaEOfPs+hHFfB59YhwcSKBaE5wdxka7MmwA5JnLQre0bLwsagEuFvPCUOkIb+6wXRU3LQmIl9ZiC5GMBuyA2iiO4ljHAgMBAAGjQjBAMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFFv33IoUBgQNl+DK57zuktfI02B3MA4GA1UdDwEB/wQEAwIBBjANBgkqhkiG9w0BAQUFAAOCAQEAavBvzz3prumJiAyTk1XVxi1Wxfm2TGII46iqfoJDo6D9EW2mQe8jfGKIhq+JwC+RO6DNF4PmUkJryC+cIO/zBaEpRsK+l/xapsHtAs1zcX2A7kICbxgqljU3VN76a1tPk+U93pfV/wWq/h18NsXj3maH7jJsBL5kAqHgublIP8UPEE//ASaE5abgfuG5Xj5v1DRnnAsvXvWc5BDU2H65CmJyV4KBd6Z//jL3+rBD6QcmssNH6HDGEbraxJV84IgGVJb4tTkI+YEwbWesU14LVyOBiaH6UR7fMB//GVMfX8YUR8TY0Iame1wunU2K+VRMxJ1SN7Tg9RzEOqdK2kY/yA=="),
                PemCodec.toStream("MIIE0zCCA7ugAwIBAgIQGNrRniZ96LtKIVjNzGs7SjANBgkqhkiG9w0BAQUFADCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwHhcNMDYxMTA4MDAwMDAwWhcNMzYwNzE2MjM1OTU5WjCByjELMAkGA1UEBhMCVVMxFzAVBgNVBAoTDlZlcmlTaWduLCBJbmMuMR8wHQYDVQQLExZWZXJpU2lnbiBUcnVzdCBOZXR3b3JrMTowOAYDVQQLEzEoYykgMjAwNiBWZXJpU2lnbiwgSW5jLiAtIEZvciBhdXRob3JpemVkIHVzZSBvbmx5MUUwQwYDVQQDEzxWZXJpU2lnbiBDbGFzcyAzIFB1YmxpYyBQcmltYXJ5IENlcnRpZmljYXRpb24gQXV0aG9yaXR5IC0gRzUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCvJAgIKXo1nmAMqudLO07cfLw8RRy7K+D+KQL5VwijZIUVJ/XxrcgxiV0i6CqqpkKzj/i5Vbext0uz/o9+B1fs70PbZmIVYc9gDaTY3vjgw2IIPVQT60nKWVSFJuUrjxuf6/WhkcIzSdhDY2pSS9KP6HBRTdGJaXvHcPaz3BJ023tdS1bTlr8Vd6Gw9KIl8q8ckmcY5fQGBO+QueQA5N06tRn/Arr0PO7gi+s3i+z016zy9vA9r911kTMZHRxAy3QkGSGT2RT+rCpSx4/VBEnkjWNHiDxpg8v+R70rfk/Fla4OndTRQ8Bnc+MUCH7lP59zuDMKz10/NIeWiu5T6CUVAgMBAAGjgbIwga8wDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAQYwbQYIKwYBBQUHAQwEYTBfoV2gWzBZMFcwVRYJaW1hZ2UvZ2lmMCEwHzAHBgUrDgMCGgQUj+XTGoasjY5rw8+AatRIGCx7GS4wJRYjaHR0cDovL2xvZ28udmVyaXNpZ24uY29tL3ZzbG9nby5naWYwHQYDVR0OBBYEFH/TZafC3ey78DAJ80M5+gKvMzEzMA0GCSqGSIb3DQEBBQUAA4IBAQCTJEowX2LP2BqYLz3q3JktvXf2pXkiOOzEp6B4Eq1iDkVwZMXnl2YtmAl+X6/WzChl8gGqCBpH3vn5fJJaCGkgDdk+bW48DW7Y5gaRQBi5+MHt39tBquCWIMnNZBU4gcmU7qKEKQsTb47bDN0lAtukixlE0kF6BWlKWE9gyn6CagsCqiUXObXbf+eEZSqVir2G3l6BFoMtEMze/aiCKm0oHw0LxOXnGiYZ4fQRbxC1lfznQgUy286dUV4otp6F01vvpX1FQHKOtw5rDgb7MzVIcbidJ4vEZV8NhnacRHr2lVz2XTIIM6RUthg/aFzyQkqFOFSDX9HoLPKsEdao7WNq"),
            )
            // Register each embedded root certificate in the app key store under a hashed alias
            for (cert in trustedCas) {
                // The index is raised before the alias is built, so the aliases use 1 to 5 rather
                // than 0 to 4.
                count += 1
                // The alias is the SHA-256 hex of a string that combines the index and the package
                // name. For example, the third certificate is stored under the 64-character digest
                // of smm_certificate_3_ followed by the package name. An existing certificate
                // entry under the same alias is overwritten rather than duplicated.
                KeyStoreProvider.loadKeyStore()
                    .setCertificateEntry(
                        CodecUtils.digestHex(
                            "smm_certificate_${count}_${AppContext.getContext().packageName}",
                            "SHA-256"
                        ), certificateFactory.generateCertificate(cert)
                    )
            }
            // A certificate named by the wallet.trustedCert property is trusted as well.
            Certificates.trustedCert()?.let {
                // Skipped when trustedCert returns null. Otherwise the certificate is stored under
                // its own hashed alias, which uses trusted in place of the index.
                KeyStoreProvider.loadKeyStore().setCertificateEntry(
                    CodecUtils.digestHex("smm_certificate_trusted_${AppContext.getContext().packageName}", "SHA-256"), it
                )
            }

            // Build TrustManagerFactory with the app key store as source of truth
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The factory is initialised only after all certificate entries are written, so it is
            // built from a store that already holds them.
            tmf.init(KeyStoreProvider.loadKeyStore())
            // Configure SSL context with trust managers
            val sslContext = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName).apply {
                // Null key managers and a null random source leave those to the installed
                // providers' defaults; only the trust managers come from the app key store.
                init(null, tmf.trustManagers, null)
            }

            // Extract the single X509TrustManager from the factory
            val defaultTrustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A second factory over the same key store supplies the X509TrustManager that OkHttp
            // needs alongside the socket factory. Because both factories are built from the store
            // after the writes, they agree on which certificates are trusted.
            defaultTrustFactory.init(KeyStoreProvider.loadKeyStore())
            val trustManagers = defaultTrustFactory.trustManagers
            // OkHttp's sslSocketFactory overload needs exactly one X509TrustManager; any other
            // result throws IllegalStateException, and no client is returned.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:${trustManagers.contentToString()}"
                )
            }

            // WalletHostnameVerifier runs in addition to certificate trust, so a connection must
            // both chain to a certificate in the key store and present the accepted host.
            return b.sslSocketFactory(
                sslContext.socketFactory, trustManagers[0] as X509TrustManager
            ).hostnameVerifier(WalletHostnameVerifier).build()
        }

        /**
         * Creates the API service backed by a Retrofit instance for the wallet API.
         *
         * @return the SessionApi implementation
         */
        @JvmStatic
        fun createApiService(): SessionApi {
            // Holds the host for the default base URL. The empty string is always empty, so the
            // first branch is taken and no port suffix is added.
            val port: String = if ("".isEmpty()) "api.gateway.example" else "api.gateway.example:"

            // The wallet.gatewayUrl system property replaces the base URL when set.
            val baseUrl = System.getProperty(GATEWAY_URL_PROPERTY) ?: "https://$port/walletmb-web/services/rest/wmbre/"

            // Gson converts request and response bodies. Retrofit's baseUrl throws
            // IllegalArgumentException unless the URL ends with a slash; the default value does,
            // and a property value must too. Because createPinnedClient runs here, every call
            // rewrites the key store entries.
            return Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(createPinnedClient())
                .build().create(SessionApi::class.java)
        }
    }
}
