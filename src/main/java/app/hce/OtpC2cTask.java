/*
 * Sends a C2COperation to the C2C OTP URL and expects an AuthValidationResponse. execute rejects a
 * null request through the callback with ERROR_PARAMETERS; otherwise it stores the request,
 * response type, url and callback in inherited fields and starts the task, whose run passes them
 * to sendRequest.
 */
package app.hce;

public final class OtpC2cTask extends BaseTask implements Runnable {


    public OtpC2cTask(HceContracts.HceService iDataRepository) {
        super(iDataRepository);
    }

    public final void execute(final C2COperation request, final HceContracts.HceErrorCallback<AuthValidationResponse> iCallback) {
        if (request == null) {
            iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(), ErrorCode.ERROR_PARAMETERS.getDescription());
            return;
        }

        this.request = request;
        this.response =  AuthValidationResponse.class;
        this.url = ServiceUrls.OTP_C2C_URL;
        this.iCallback = iCallback;
        // Run reads these fields, so they are set before start.
        attachThread(this).start();

    }

    @Override
    public final void run() {
        iDataRepository.sendRequest(request, response,url);
    }

}
