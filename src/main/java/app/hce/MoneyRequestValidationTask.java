/*
 * Sends a PaymentOperation to the money-request validation URL and expects a
 * BulkOperationResponse. execute reports a null request through the callback and returns;
 * otherwise it fills the inherited request, response, url and callback fields and starts the task,
 * whose run forwards them to sendRequest.
 */
package app.hce;

public final class MoneyRequestValidationTask extends BaseTask implements Runnable {

    public MoneyRequestValidationTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final PaymentOperation requestC, final HceContracts.HceErrorCallback<BulkOperationResponse> iCallback) {
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());            return;
        }

        this.request = requestC;
        this.response =  BulkOperationResponse.class;
        this.url = ServiceUrls.SOLICITUD_DINERO_VALIDACION_URL;
        this.iCallback = iCallback;
        // Fields are set first because run reads them after start.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
