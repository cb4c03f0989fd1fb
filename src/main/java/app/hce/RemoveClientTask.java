/*
 * Removes a client account on a worker thread, expecting a PlainResponse that BaseTask delivers on
 * the main thread.
 */
package app.hce;

public final class RemoveClientTask extends BaseTask implements Runnable {
    public RemoveClientTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(AccountRequest accountRequest, HceContract.HceErrorCallback<PlainResponse> callback) {
        // A null account request is refused on the caller's thread with ERROR_PARAMETERS.
        if (accountRequest != null) {
            this.request = accountRequest;
            this.response = PlainResponse.class;
            this.url = ServiceUrls.CLIENTES_BAJA_URL;
            this.iCallback = callback;
            // Starting comes last so the worker sees every field assigned above.
            this.attachThread(this).start();

        } else {
            callback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
        }
    }

    /**
     * Runs off the main thread; the result is delivered through BaseTask's callbacks.
     */
    public final void run() {
        iDataRepository.sendRequest(request, response, url);
    }
}
