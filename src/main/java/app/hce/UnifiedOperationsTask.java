/*
 * Passes an OperationsQuery to the repository's sendRequest on a worker thread, targeting
 * OPERACIONES_UNIFICADAS_URL and expecting an OperationsPage. execute fills the fields that run
 * reads before starting the thread.
 */
package app.hce;

public final class UnifiedOperationsTask extends BaseTask implements Runnable {

	public UnifiedOperationsTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null query ends here with ERROR_PARAMETERS, and nothing runs in the background.
	 */
	public void execute(OperationsQuery request, HceErrorCallback<OperationsPage> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = OperationsPage.class;
		this.url = ServiceUrls.OPERACIONES_UNIFICADAS_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
