/*
 * Sends a PagedRequest through the repository's sendRequest on a worker thread, targeting
 * LISTADO_ONGS_URL and expecting an OngListResponse. run relies on the fields that execute sets
 * first.
 */
package app.hce;

public final class OngListTask extends BaseTask implements Runnable {

	public OngListTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null request ends here with ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(PagedRequest request, HceErrorCallback<OngListResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = OngListResponse.class;
		this.url = ServiceUrls.LISTADO_ONGS_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
