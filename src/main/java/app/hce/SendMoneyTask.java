/*
 * Submits a scheduled money transfer on a worker thread, expecting an OperationReference that
 * BaseTask posts back on the main thread.
 */
package app.hce;

public final class SendMoneyTask extends BaseTask implements Runnable {
    public SendMoneyTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(ScheduledPayment scheduledPayment, HceContract.HceErrorCallback<OperationReference> callback) {
        // A null payment fails fast with ERROR_PARAMETERS and nothing is sent.
        if (scheduledPayment != null) {
            this.request = scheduledPayment;
            this.response = OperationReference.class;
            this.url = ServiceUrls.ENVIAR_DINERO_URL;
            this.iCallback = callback;
            // Fields are filled before start(), since run reads request, response and url.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Worker thread body; the operation reference returns through BaseTask.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
