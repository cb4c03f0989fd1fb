/*
 * Sends a UrlConfig to the SSO URL and expects an SsoRedirectConfig. execute reports a null
 * request through the callback with ERROR_PARAMETERS; otherwise it fills the inherited request,
 * response, url and callback fields and starts the task, whose run forwards them to sendRequest.
 */
package app.hce;

public final class SsoTask extends BaseTask implements Runnable {

    public SsoTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final UrlConfig requestC, final HceContracts.HceErrorCallback<SsoRedirectConfig> iCallback) {
        if (requestC == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = requestC;
        this.response =  SsoRedirectConfig.class;
        this.url = ServiceUrls.SSO_URL;
        this.iCallback = iCallback;
        // Fields are set before start because run reads them.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
