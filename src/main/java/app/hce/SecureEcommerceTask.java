/*
 * Sends a card's secure e-commerce status to the service on a worker thread and returns a
 * GenericResponse through BaseTask.
 */
package app.hce;

public final class SecureEcommerceTask extends BaseTask implements Runnable {
    public SecureEcommerceTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(SecureEcommerceCardStatus secureEcommerceCardStatus, HceContract.HceErrorCallback<GenericResponse> callback) {
        // The signature is verified before anything else, so this failure wins over a null
        // argument. Both failures are reported synchronously, and no thread starts.
        if (!SignatureVerifier.isVerifiedSignature()) {
            callback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());

        } else if (secureEcommerceCardStatus != null) {
            this.request = secureEcommerceCardStatus;
            this.response = GenericResponse.class;
            this.url = ServiceUrls.CONTROLES_OPERATIVOS_COMERCIO_ELECTRONICO_SEGURO;
            this.iCallback = callback;
            // Reached only with a verified signature and a non-null status; the answer is checked
            // again on delivery.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
