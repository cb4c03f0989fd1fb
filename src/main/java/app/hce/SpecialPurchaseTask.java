/*
 * Submits a special card purchase on a worker thread, expecting an OperationReference that
 * BaseTask posts back on the main thread.
 */
package app.hce;

public final class SpecialPurchaseTask extends BaseTask implements Runnable {
    public SpecialPurchaseTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(CardPurchase cardPurchase, HceContract.HceErrorCallback<OperationReference> callback) {
        // A null purchase gets ERROR_PARAMETERS synchronously, and nothing is sent.
        if (cardPurchase != null) {
            this.request = cardPurchase;
            this.response = OperationReference.class;
            this.url = ServiceUrls.COMPRA_ESPECIAL;
            this.iCallback = callback;
            // Started only after the fields are set, so run sees the purchase, response class and
            // url.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Runs off the main thread; the answer returns through BaseTask's callbacks.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
