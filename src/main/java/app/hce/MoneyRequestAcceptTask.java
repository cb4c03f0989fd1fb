/*
 * Passes a PaymentOperation to the repository's sendRequest on a worker thread, targeting
 * SOLICITUD_DINERO_ACEPTAR_URL and expecting an OperationReference. The fields are assigned before
 * the thread starts because run reads them.
 */
package app.hce;

public final class MoneyRequestAcceptTask extends BaseTask implements Runnable {

	public MoneyRequestAcceptTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null operation is rejected at once with ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(PaymentOperation request, HceErrorCallback<OperationReference> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = OperationReference.class;
		this.url = ServiceUrls.SOLICITUD_DINERO_ACEPTAR_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
