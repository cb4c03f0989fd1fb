/*
 * Looks up cardholder status for a card identifier on a worker thread and returns CardStatusInfo
 * through BaseTask's main-thread delivery.
 */
package app.hce;

public final class CardholderQueryTask extends BaseTask implements Runnable {
    public CardholderQueryTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(CardIdentifier cardIdentifier, HceContract.HceErrorCallback<CardStatusInfo> callback) {
        // The signature is checked before the null check, so a failed check is reported first,
        // synchronously, even for a null identifier. BaseTask checks it again when the answer is
        // delivered.
        if (!SignatureVerifier.isVerifiedSignature()) {
            callback.onError(ErrorCode.ERROR_SIGNATURE.getCode(), ErrorCode.ERROR_SIGNATURE.getDescription());

        } else if (cardIdentifier != null) {
            this.request = cardIdentifier;
            this.response = CardStatusInfo.class;
            this.url = ServiceUrls.CONTROLES_OPERATIVOS_CONSULTA_TITULARES_URL;
            this.iCallback = callback;
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
