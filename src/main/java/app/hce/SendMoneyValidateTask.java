package app.hce;

/**
 * Clase encargada de hacer la llamada a la api para hacer la validación
 * de las operaciones de SMM
 */
public final class SendMoneyValidateTask extends BaseTask implements Runnable {

    public SendMoneyValidateTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    /**
     * Unlike the cancel and refund tasks, the reply is parsed as BulkOperationResponse, so the
     * callback type must match it. A null operation fails synchronously with ERROR_PARAMETERS.
     */
    public void execute(PaymentOperation operacion, HceContracts.HceErrorCallback<BulkOperationResponse> iCallback) {
        if (operacion == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.request = operacion;
        this.response = BulkOperationResponse.class;
        this.url = ServiceUrls.ENVIAR_DINERO_VALIDACION_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
