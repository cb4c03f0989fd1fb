/*
 * Sends an empty request to the terms-acceptance endpoint on a new worker thread. BaseTask then
 * posts the AcceptedResponse, or an error, back to the caller on the main thread.
 */
package app.hce;

public final class AcceptTermsTask extends BaseTask implements Runnable {
    public AcceptTermsTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(EmptyRequest request, HceContract.HceErrorCallback<AcceptedResponse> callback) {
        // A null request fails at once on the caller's thread with ERROR_PARAMETERS, and no thread
        // is started.
        if (request != null) {
            this.request = request;
            this.response = AcceptedResponse.class;
            this.url = ServiceUrls.TYC_ACEPTAR_URL;
            this.iCallback = callback;
            // Every field is set before start(), which makes them visible to the worker when run
            // reads them.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Runs on the worker thread; the answer returns through BaseTask.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
