/*
 * Passes an InstantPayment to the repository's sendRequest on a worker thread, targeting
 * SOLICITUD_DINERO_URL and expecting an OperationReference. execute must set the fields before
 * starting the thread, since run reads them.
 */
package app.hce;

public final class MoneyRequestTask extends BaseTask implements Runnable {

	public MoneyRequestTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null payment is reported as ERROR_PARAMETERS on the calling thread.
	 */
	public void execute(InstantPayment request, HceErrorCallback<OperationReference> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = OperationReference.class;
		this.url = ServiceUrls.SOLICITUD_DINERO_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
