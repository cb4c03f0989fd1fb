/*
 * Passes an OperationRequest to the repository's sendRequest on a worker thread, targeting
 * RETIRADA_QR_PROCESAR_OPERACION and expecting a QrWithdrawalProcessResponse. run reads the fields
 * that execute fills in first.
 */
package app.hce;

public final class QrWithdrawalProcessTask extends BaseTask implements Runnable {

	public QrWithdrawalProcessTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null request is reported at once as ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(OperationRequest request, HceErrorCallback<QrWithdrawalProcessResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = QrWithdrawalProcessResponse.class;
		this.url = ServiceUrls.RETIRADA_QR_PROCESAR_OPERACION;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
