/*
 * Posts a payment operation to ENVIAR_DINERO_DEVOLUCION_URL from a worker thread, expecting an
 * OperationReference. A null operation gets the parameters error on the caller's thread.
 */
package app.hce;

public final class SendMoneyRefundTask extends BaseTask implements Runnable {

    public SendMoneyRefundTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(PaymentOperation operacion, HceContracts.HceErrorCallback<OperationReference> iCallback) {
        if (operacion == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.request = operacion;
        this.response = OperationReference.class;
        this.url = ServiceUrls.ENVIAR_DINERO_DEVOLUCION_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.sendRequest(request, response, url);
    }

}
