// Stand-in for the device's "AndroidKeyStore" provider, which a JVM lacks: key pairs that the app
// asks it to generate (the fingerprint login key) and certificates that the app stores in it (the
// gateway's trusted roots) are kept in memory for the run.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DeviceKeyStore extends Provider {
  private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
  private static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

  public DeviceKeyStore() {
    super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyPairGenerator.EC", Generator.class.getName());
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) {
      Certificate certificate = CERTIFICATES.get(alias);
      return certificate == null ? null : new Certificate[] {certificate};
    }
    @Override public Certificate engineGetCertificate(String alias) { return CERTIFICATES.get(alias); }
    /**
     * Gives the current time, not the entry's creation time as the Android key store does.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, key);
      CERTIFICATES.put(alias, chain[0]);
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { CERTIFICATES.put(alias, cert); }
    @Override public void engineDeleteEntry(String alias) {
      KEYS.remove(alias);
      CERTIFICATES.remove(alias);
    }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(CERTIFICATES.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return CERTIFICATES.containsKey(alias); }
    @Override public int engineSize() { return CERTIFICATES.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) {
      return CERTIFICATES.containsKey(alias) && !KEYS.containsKey(alias);
    }
    /**
     * Always null here, whereas the Android key store returns the alias whose certificate matches.
     */
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }

  public static final class Generator extends KeyPairGeneratorSpi {
    private String alias;

    @Override public void initialize(int keysize, SecureRandom random) {}

    @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
      // Only the alias is read, so key size, purposes and user-authentication requirements are
      // ignored, unlike the Android key store, which enforces them.
      alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
    }

    @Override public KeyPair generateKeyPair() {
      try {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        KEYS.put(alias, pair.getPrivate());
        CERTIFICATES.put(alias, new KeyCertificate(pair.getPublic()));
        return pair;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The self-signed certificate that the device makes for a generated key: only its public key is read. */
  static final class KeyCertificate extends Certificate {
    private final PublicKey key;

    KeyCertificate(PublicKey key) {
      super("X.509");
      this.key = key;
    }

    /**
     * Gives the bare public key encoding, not the DER certificate that the Android key store
     * returns.
     */
    @Override public byte[] getEncoded() { return key.getEncoded(); }
    @Override public void verify(PublicKey key) {}
    @Override public void verify(PublicKey key, String sigProvider) {}
    @Override public String toString() { return "key certificate " + key; }
    @Override public PublicKey getPublicKey() { return key; }
  }
}
