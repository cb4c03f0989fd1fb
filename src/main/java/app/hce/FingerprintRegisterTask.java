/*
 * Passes a DeviceRegistration to the repository's sendRequest on a worker thread, targeting
 * OPENID_REGISTER_FINGERPRINT_URL and expecting a ResponseBaseModel. Request, type, URL and
 * callback are set before the start because run reads them.
 */
package app.hce;

public final class FingerprintRegisterTask extends BaseTask implements Runnable {

	public FingerprintRegisterTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	public void execute(DeviceRegistration request, HceErrorCallback<ResponseBaseModel> iCallback) {
		// A null registration is rejected on the calling thread with ERROR_PARAMETERS.
		if(request == null){
			iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
			return;
		}
		this.request = request;
		this.response = ResponseBaseModel.class;
		this.url = ServiceUrls.OPENID_REGISTER_FINGERPRINT_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
