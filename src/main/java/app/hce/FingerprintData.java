package app.hce;

/**
 * The fingerprint data read from the device key store.
 */
public class FingerprintData extends FingerprintResult {
}
