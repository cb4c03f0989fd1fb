/*
 * Performs an OpenID login by passing an OpenIdLoginRequest to the repository's sendRequest on a
 * worker thread, targeting OPENID_LOGIN_URL. Unlike the fingerprint login, run leaves the existing
 * sessions in place.
 */
package app.hce;

public final class OpenIdLoginTask extends BaseTask implements Runnable {

	public OpenIdLoginTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	public void execute(OpenIdLoginRequest request, HceErrorCallback<OpenIdLoginResponse> iCallback) {
		// The signature is verified before the request is checked for null, so an unverified
		// signature gives ERROR_SIGNATURE whatever the input.
		if (SignatureVerifier.isVerifiedSignature()) {
			if(request == null){
				iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
				return;
			}
			this.request = request;
			this.response = OpenIdLoginResponse.class;
			this.url = ServiceUrls.OPENID_LOGIN_URL;
			this.iCallback = iCallback;
			attachThread(this).start();
		} else {
			iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());
		}
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
