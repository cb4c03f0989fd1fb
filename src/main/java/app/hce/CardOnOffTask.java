/*
 * Sends CardBlockSettings to the card on/off URL and expects a GenericMessage. execute checks the
 * app signature and then the request, and reports either failure through the callback. Otherwise
 * it stores the request, response type, url and callback in inherited fields and starts the task,
 * whose run hands them to sendRequest.
 */
package app.hce;

public final class CardOnOffTask extends BaseTask implements Runnable {

    public CardOnOffTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final CardBlockSettings requestC, final HceContracts.HceErrorCallback<GenericMessage> iCallback) {
        // The signature check comes first, so an unverified signature with a null request reports
        // ERROR_SIGNATURE, not ERROR_PARAMETERS.
        if (!SignatureVerifier.isVerifiedSignature()) {
            iCallback.onError(ErrorCode.ERROR_SIGNATURE.getCode(),ErrorCode.ERROR_SIGNATURE.getDescription());
            return;
        }
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }


        this.request = requestC;
        this.response =  GenericMessage.class;
        this.url = ServiceUrls.CONTROLES_OPERATIVOS_TARJETA_ON_OFF_URL;
        this.iCallback = iCallback;
        // Starts only after all four fields are set, since run reads them.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
