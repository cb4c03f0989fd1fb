/*
 * Registers a new client from an AccountCheck on a worker thread, expecting an EmptyResult that
 * BaseTask posts back on the main thread.
 */
package app.hce;

public final class CreateClientTask extends BaseTask implements Runnable {
    public CreateClientTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(AccountCheck request, HceContract.HceErrorCallback<EmptyResult> callback) {
        // A null request is answered immediately with ERROR_PARAMETERS on the calling thread.
        if (request != null) {
            this.request = request;
            this.response = EmptyResult.class;
            this.url = ServiceUrls.CLIENTES_ALTA_URL;
            this.iCallback = callback;
            // Fields are assigned before start() so the worker sees them in run.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Worker thread body; the service answer is posted back through BaseTask.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
