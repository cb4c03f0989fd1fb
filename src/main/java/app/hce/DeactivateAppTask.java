/*
 * Sends an empty request to the app-deactivation endpoint on a worker thread. BaseTask returns the
 * BaseEntity or error on the main thread.
 */
package app.hce;

public final class DeactivateAppTask extends BaseTask implements Runnable {
    public DeactivateAppTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(EmptyRequest request, HceContract.HceErrorCallback<BaseEntity> callback) {
        // Without a request no thread starts, and the caller gets ERROR_PARAMETERS synchronously.
        if (request != null) {
            this.request = request;
            this.response = BaseEntity.class;
            this.url = ServiceUrls.CLIENTES_DESACTIVAR_APP_URL;
            this.iCallback = callback;
            // The request, response class and url must be in place before start(), because run
            // reads them.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Worker thread body; the result comes back through BaseTask.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
