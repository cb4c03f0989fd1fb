/*
 * Starts an OpenID flow: once the signature and null checks pass, a worker thread destroys the
 * current sessions and then sends the OpenIdRequest to OPENID_URL, expecting an OpenIdResult.
 */
package app.hce;

public final class OpenIdTask extends BaseTask implements Runnable {

	public OpenIdTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	public void execute(OpenIdRequest request, HceErrorCallback<OpenIdResult> iCallback) {
		// The signature check comes before the null check, so an unverified signature gives
		// ERROR_SIGNATURE even for a null request.
		if (SignatureVerifier.isVerifiedSignature()) {
			if(request == null){
				iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
				return;
			}
			this.request = request;
			this.response = OpenIdResult.class;
			this.url = ServiceUrls.OPENID_URL;
			this.iCallback = iCallback;
			attachThread(this).start();
		} else {
			iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
		}
	}

	@Override
	public void run() {
		// Both sessions are torn down on the worker thread before the request is sent, not on the
		// caller's thread.
		iDataRepository.destroySession();
		iDataRepository.destroyHceSession();
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
