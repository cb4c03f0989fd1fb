/*
 * Sends CardActionSettings to CONTROLES_OPERATIVOS_ROAMING through the repository's sendRequest on
 * a worker thread, expecting a GenericRequest. It runs only after the app signature is verified
 * and the request is not null.
 */
package app.hce;

public final class RoamingControlsTask extends BaseTask implements Runnable {

	public RoamingControlsTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	public void execute(CardActionSettings request, HceErrorCallback<GenericRequest> iCallback) {
		// The signature check comes first, so an unverified app gets ERROR_SIGNATURE even when the
		// request is null.
		if (SignatureVerifier.isVerifiedSignature()) {
			if(request == null){
				iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
				return;
			}
			this.request = request;
			this.response = GenericRequest.class;
			this.url = ServiceUrls.CONTROLES_OPERATIVOS_ROAMING;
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
