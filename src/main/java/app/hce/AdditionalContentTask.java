/*
 * Asks the additional-content endpoint about an operation on a worker thread. The TransferResponse
 * or error comes back through BaseTask.
 */
package app.hce;

public final class AdditionalContentTask extends BaseTask implements Runnable {
    public AdditionalContentTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(AdditionalContentRequest operationIdRequest, HceContract.HceErrorCallback<TransferResponse> callback) {
        if (operationIdRequest != null) {
            this.request = operationIdRequest;
            this.response = TransferResponse.class;
            this.url = ServiceUrls.OPERACIONES_CONSULTA_CONTENIDO_ADICIONAL_URL;
            this.iCallback = callback;
            this.attachThread(this).start();

        } else {
            // A null request is rejected synchronously and nothing is sent.
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Runs on the worker thread. sendRequest answers through the listener registered in BaseTask's
     * constructor.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
