/*
 * Opens the Android system key store, returning a freshly loaded KeyStore object on each call.
 */
package app.hce;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import kotlin.jvm.internal.Intrinsics;

public final class KeyStoreProvider {
  public static KeyStore loadKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    // A KeyStore must be loaded before it can be queried. Loading with a null parameter
    // initialises the AndroidKeyStore provider from its system store, with no stream or password.
    keyStore.load(null);
    Intrinsics.checkNotNullExpressionValue(keyStore, "keyStore");
    return keyStore;
  }
}
