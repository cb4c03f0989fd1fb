/*
 * Hands a PortabilityRequest to the repository's sendRequest on a worker thread, targeting
 * CLIENTES_ALTA_PORTABILIDAD_URL and expecting a SimpleResponse. execute stores the request,
 * response type, URL and callback before starting the thread, because run reads them from those
 * fields.
 */
package app.hce;

public final class ClientPortabilityTask extends BaseTask implements Runnable {

	public ClientPortabilityTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null request is reported at once as ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(PortabilityRequest request, HceErrorCallback<SimpleResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = SimpleResponse.class;
		this.url = ServiceUrls.CLIENTES_ALTA_PORTABILIDAD_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
