package app.hce;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;

/** 
Manages the EC key pair kept in the Android key store.
*/ 
public final class KeyStoreHelper {
  private String ANDROID_KEY_STORE = "AndroidKeyStore";
  private String ANDROID_KEY_STORE_ALIAS = "ec_key";
  private String ANDROID_KEY_STORE_ALGORITHM = "secp256r1";

  /** 
    * Get the security store.
    * @return The security store.
    */
  public final KeyStore getKeyStore()
      throws KeyStoreException, CertificateException, NoSuchAlgorithmException,
      IOException {
    KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
    keyStore.load(null);
    return keyStore;
  }

  /** 
    * Generate a new security keys generator.
    * @return The security keys generator.
    */
  private KeyPairGenerator getKeyPairGenerator() throws
      NoSuchProviderException, NoSuchAlgorithmException,
      InvalidAlgorithmParameterException {
    KeyPairGenerator kpg;
    kpg = KeyPairGenerator.getInstance("EC",ANDROID_KEY_STORE);
    int purposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY;
    KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(ANDROID_KEY_STORE_ALIAS, purposes)
        .setDigests(KeyProperties.DIGEST_SHA256)
        .setAlgorithmParameterSpec(new ECGenParameterSpec(ANDROID_KEY_STORE_ALGORITHM))
        .setUserAuthenticationRequired(false)
        .build();
    kpg.initialize(keyGenParameterSpec);
    return kpg;
  }

  /** 
    * Get the stored private key, generating a new key pair when there is none.
    * @return The private key.
    */
  public final PrivateKey getPrivateKey() throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException, NoSuchProviderException, InvalidAlgorithmParameterException {
    PrivateKey privateKey = (PrivateKey) getKeyStore().getKey(ANDROID_KEY_STORE_ALIAS, null);

    if(privateKey == null) {
      KeyPairGenerator generator = getKeyPairGenerator();
      KeyPair pair = generator.genKeyPair();
      privateKey = pair.getPrivate();
    }

    return privateKey;
  }

  /** 
    * Get the stored public key, generating a new key pair when there is none.
    * @return The public key.
    */
  public final PublicKey getPublicKey() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, InvalidAlgorithmParameterException, UnrecoverableKeyException, NoSuchProviderException, InvalidKeySpecException {
    PublicKey publicKey = null;

    if (getKeyStore().getCertificate(ANDROID_KEY_STORE_ALIAS) != null) {
      Certificate cert = getKeyStore().getCertificate(ANDROID_KEY_STORE_ALIAS);
      publicKey = cert.getPublicKey();
    }

    if(publicKey == null) {
      KeyPairGenerator generator = getKeyPairGenerator();
      KeyPair pair = generator.genKeyPair();
      publicKey = pair.getPublic();
    }

    return publicKey;
  }
  
  /** 
    * Check if the private key is stored inside the device security hardware.
    * @return True if the private key is stored inside tde decive security hardware.
    */
  public final boolean keyIsInsideSecureHardware() throws CertificateException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidAlgorithmParameterException, IOException, InvalidKeySpecException {
    PrivateKey key = getPrivateKey();
    KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm(), ANDROID_KEY_STORE);
    KeyInfo keyInfo = factory.getKeySpec(key, KeyInfo.class);
    return keyInfo.isInsideSecureHardware();
  }

  public final void deleteEntry() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
    getKeyStore().deleteEntry(ANDROID_KEY_STORE_ALIAS);
  }

}
