/*
 * Fetches HCE card movements by posting the caller's filter to the movements URL, expecting an
 * HceMovementsResponse. A null filter is rejected on the caller's thread before any thread starts.
 */
package app.hce;

public final class HceMovementsTask extends BaseTask implements Runnable {

    public HceMovementsTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(CardHistoryFilter request, HceContracts.HceErrorCallback<HceMovementsResponse> iCallback) {
        if (request == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }
        this.request = request;
        this.response = HceMovementsResponse.class;
        this.url = ServiceUrls.MOVIMIENTOS_HCE_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
