/*
 * Posts a payment operation to ENVIAR_DINERO_ANULAR_PENDIENTE_ALTA_URL on a worker thread,
 * expecting an OperationReference back. A null operation is rejected on the caller's thread and no
 * thread is started.
 */
package app.hce;

public final class SendMoneyCancelPendingTask extends BaseTask implements Runnable {

    public SendMoneyCancelPendingTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(PaymentOperation operacion, HceContracts.HceErrorCallback<OperationReference> iCallback) {
        if (operacion == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.request = operacion;
        this.response = OperationReference.class;
        this.url = ServiceUrls.ENVIAR_DINERO_ANULAR_PENDIENTE_ALTA_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.sendRequest(request, response, url);
    }

}
