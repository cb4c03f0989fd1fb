package app.hce;

import es.lorlavan.wmb.library2.LibraryApp;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

/** 
Creates a data object conteining the actual session keys.
*/ 
public final class FingerprintDataFactory {
  
  /**
   * Creates a data object conteining the actual session keys.
   * @param nonce Nonce number.
   * @param sign Sign hash.
   * @return the data object.
   */
  public static FingerprintData getFingerprintData(String nonce, String sign)
      throws CertificateException, UnrecoverableKeyException,
      NoSuchAlgorithmException, KeyStoreException, InvalidKeySpecException,
      NoSuchProviderException, InvalidAlgorithmParameterException, IOException {
    UuidStore uuidStore = new UuidStore(LibraryApp.getInstance().getBaseContext());
    FingerprintData fingerprintRequest = new FingerprintData();

    fingerprintRequest.setNonce(nonce);
    fingerprintRequest.setSign(sign);
    fingerprintRequest.setUuid(uuidStore.getUUID());

    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      KeyStoreHelper keyStore = new KeyStoreHelper();
      PublicKey publicKey = keyStore.getPublicKey();
      String hexPublicKey = MacSignatures.toHexadecimal(publicKey.getEncoded());
      fingerprintRequest.setPublicKey(hexPublicKey);
    }
    return fingerprintRequest;
  }

  /**
   * Deletes the stored key pair and creates a data object without nonce and sign.
   * @return the data object.
   */
  public static FingerprintData deleteFingerprintData()
      throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
      IOException, UnrecoverableKeyException, InvalidAlgorithmParameterException,
      InvalidKeySpecException, NoSuchProviderException {
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      KeyStoreHelper keyStore = new KeyStoreHelper();
      keyStore.deleteEntry();
    }
    return getFingerprintData(null, null);
  }
}
