/*
 * Sends a PaymentOperation to the money-request cancel URL and expects an OperationReference.
 * execute rejects a null request through the callback; otherwise it stores the request, response
 * type, url and callback in inherited fields and starts the task, whose run passes them to
 * sendRequest.
 */
package app.hce;

public final class MoneyRequestCancelTask extends BaseTask implements Runnable {

    public MoneyRequestCancelTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final PaymentOperation requestC, final HceContracts.HceErrorCallback<OperationReference> iCallback) {
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = requestC;
        this.response =  OperationReference.class;
        this.url = ServiceUrls.SOLICITUD_DINERO_ANULAR_URL;
        this.iCallback = iCallback;
        // Fields are set before start because run reads them.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
