/*
 * Passes a MoneyTransferMessage to the repository's sendRequest on a worker thread, targeting
 * OTP_URL and expecting an OperationCodeResponse. execute sets the fields that run reads before
 * starting the thread.
 */
package app.hce;

public final class OtpTask extends BaseTask implements Runnable {

	public OtpTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null message is reported at once as ERROR_PARAMETERS.
	 */
	public void execute(MoneyTransferMessage request, HceErrorCallback<OperationCodeResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = OperationCodeResponse.class;
		this.url = ServiceUrls.OTP_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
