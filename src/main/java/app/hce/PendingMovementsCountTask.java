/*
 * Passes an OperationsQuery to the repository's sendRequest on a worker thread, targeting
 * NUMERO_MOVIMIENTOS_PENDIENTES_URL and expecting a PendingMovementsResponse. The fields are
 * assigned before the start because run reads them.
 */
package app.hce;

public final class PendingMovementsCountTask extends BaseTask implements Runnable {

	public PendingMovementsCountTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null query is rejected at once with ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(OperationsQuery request, HceErrorCallback<PendingMovementsResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = PendingMovementsResponse.class;
		this.url = ServiceUrls.NUMERO_MOVIMIENTOS_PENDIENTES_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
