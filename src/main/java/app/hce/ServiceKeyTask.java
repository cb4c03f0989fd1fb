/*
 * Sends a service key request on a worker thread, expecting an EmptyResult that BaseTask delivers
 * on the main thread.
 */
package app.hce;

public final class ServiceKeyTask extends BaseTask implements Runnable {
    public ServiceKeyTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(ServiceKeyRequest serviceKeyRequest, HceContract.HceErrorCallback<EmptyResult> callback) {
        // A missing request is reported at once on the caller's thread, and no thread starts.
        if (serviceKeyRequest != null) {
            this.request = serviceKeyRequest;
            this.response = EmptyResult.class;
            this.url = ServiceUrls.CLAVE_SERVICIO_C2ER_URL;
            this.iCallback = callback;
            // This must follow the assignments above, because the worker reads them as soon as it
            // runs.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Worker thread body; results and errors come back through BaseTask.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
