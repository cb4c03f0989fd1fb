/*
 * Sends a CardOperationRequest to the sticker URL and expects a StickerStatusResponse. execute
 * rejects a null request through the callback; otherwise it stores the request, response type, url
 * and callback in inherited fields and starts the task, whose run passes them to sendRequest.
 */
package app.hce;

public final class StickerTask extends BaseTask implements Runnable {

    public StickerTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final CardOperationRequest requestC, final HceContracts.HceErrorCallback<StickerStatusResponse> iCallback) {
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = requestC;
        this.response =  StickerStatusResponse.class;
        this.url = ServiceUrls.STICKER_URL;
        this.iCallback = iCallback;
        // Started only after all fields are set, since run reads them.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
