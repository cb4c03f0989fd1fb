/*
 * Sends an AppIdInfo through the repository's sendRequest on a worker thread, targeting
 * LISTAR_LOCALE_URL and expecting a LocaleListResponse. run uses only the fields that execute
 * fills in first.
 */
package app.hce;

public final class LocaleListTask extends BaseTask implements Runnable {

	public LocaleListTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * If the request is null, ERROR_PARAMETERS goes straight to the callback and nothing starts.
	 */
	public void execute(AppIdInfo request, HceErrorCallback<LocaleListResponse> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = LocaleListResponse.class;
		this.url = ServiceUrls.LISTAR_LOCALE_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
