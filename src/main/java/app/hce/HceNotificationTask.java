/*
 * Passes an OperationResponse to the repository's sendRequest on a worker thread, targeting
 * NOTIFICACION_HCE and expecting a PlaceholderModel. execute sets every field run reads before
 * starting the thread.
 */
package app.hce;

public final class HceNotificationTask extends BaseTask implements Runnable {

	public HceNotificationTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	/**
	 * A null request is reported at once as ERROR_PARAMETERS, and no thread is started.
	 */
	public void execute(OperationResponse request, HceErrorCallback<PlaceholderModel> iCallback) {if(request == null){
		iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
		return;
	}
		this.request = request;
		this.response = PlaceholderModel.class;
		this.url = ServiceUrls.NOTIFICACION_HCE;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
