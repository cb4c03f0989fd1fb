/*
 * Requests the user data for a QR withdrawal through the repository's sendRequest on a worker
 * thread, targeting RETIRADA_QR_DATOS_USUARIO and expecting a QrWithdrawalDataResponse.
 */
package app.hce;

public final class QrWithdrawalDataTask extends BaseTask implements Runnable {

	public QrWithdrawalDataTask(HceService iDataRepository) {
		super(iDataRepository);
	}

    public void execute(HceErrorCallback<QrWithdrawalDataResponse> iCallback) {
        // The task takes no input, so it builds its own request with a fixed locale, and there is
        // no null check.
        BaseRequest r = new BaseRequest();
        r.setLocale("ES_es");
        this.request = r;
		this.response = QrWithdrawalDataResponse.class;
		this.url = ServiceUrls.RETIRADA_QR_DATOS_USUARIO;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
