/*
 * Performs a fingerprint OpenID login: after the signature and null checks pass, a worker thread
 * clears the existing sessions and then sends the request to OPENID_LOGIN_FINGERPRINT_URL,
 * expecting an OpenIdLoginResponse.
 */
package app.hce;

public final class OpenIdFingerprintLoginTask extends BaseTask implements Runnable {

    public OpenIdFingerprintLoginTask(HceService iDataRepository) {
        super(iDataRepository);
    }

    public void execute(OpenIdFingerprintLoginRequest request, HceErrorCallback<OpenIdLoginResponse> iCallback) {
		// The signature check comes before the null check, so an unverified app gets
		// ERROR_SIGNATURE even for a null request.
		if (SignatureVerifier.isVerifiedSignature()) {
			if(request == null){
				iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
				return;
			}
			this.request = request;
			this.response = OpenIdLoginResponse.class;
			this.url = ServiceUrls.OPENID_LOGIN_FINGERPRINT_URL;
			this.iCallback = iCallback;
			attachThread(this).start();
		} else {
			iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
		}
	}

	@Override
	public void run() {
        // Both sessions are destroyed on the worker thread before the login request is sent, so
        // the request goes out without the previous session.
        iDataRepository.destroySession();
        iDataRepository.destroyHceSession();
        iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
