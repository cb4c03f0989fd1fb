/*
 * Starts fingerprint recognition setup on a worker thread once the app signature and Android
 * version checks pass. The repository's FingerprintData result is then copied into a
 * FingerprintResult for the caller. The callback is stored before the thread starts.
 */
package app.hce;

import android.os.Build;

/**
 * Fingerprint initialization task
 */
public final class FingerprintInitTask extends BaseTask implements Runnable {

	public FingerprintInitTask(HceService iDataRepository){
		super(iDataRepository);
	}

    public void execute(HceErrorCallback<FingerprintResult> iCallback) {
		// The signature is checked first, so an unverified signature gives ERROR_SIGNATURE
		// whatever the Android version.
		if (SignatureVerifier.isVerifiedSignature()) {
			// Below API 23 (Marshmallow) the task reports ERROR_ANDROID_VERSION and starts no
			// thread.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				iCallback.onError(ErrorCode.ERROR_ANDROID_VERSION.getCode(), ErrorCode.ERROR_ANDROID_VERSION.getDescription());
				return;
			}
			this.iCallback = iCallback;
			attachThread(this).start();
		} else {
			iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
		}
	}

	@Override
	public void run() {
		iDataRepository.initializeFingerprintRecognition();
	}

	@Override
	public void onResult(Object result) {
		// The result is cast to FingerprintData, and its uuid, nonce, sign and public key are
		// copied one by one.
		FingerprintData fingerprintData = (FingerprintData) result;
		FingerprintResult fingerprintResult = new FingerprintResult();
		fingerprintResult.setUuid(fingerprintData.getUuid());
		fingerprintResult.setNonce(fingerprintData.getNonce());
		fingerprintResult.setSign(fingerprintData.getSign());
		fingerprintResult.setPublicKey(fingerprintData.getPublicKey());
		callbackResult(fingerprintResult);
	}
}
