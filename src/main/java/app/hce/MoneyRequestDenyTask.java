/*
 * Sends a PaymentOperation to the money-request deny URL and expects an OperationReference.
 * execute reports a null request through the callback as ERROR_PARAMETERS; otherwise it fills the
 * inherited request, response, url and callback fields and starts the task, whose run hands them
 * to sendRequest.
 */
package app.hce;

public final class MoneyRequestDenyTask extends BaseTask implements Runnable {

    public MoneyRequestDenyTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final PaymentOperation requestC, final HceContracts.HceErrorCallback<OperationReference> iCallback) {
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = requestC;
        this.response =  OperationReference.class;
        this.url = ServiceUrls.SOLICITUD_DINERO_DENEGAR_URL;
        this.iCallback = iCallback;
        // All fields must be assigned before start.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
