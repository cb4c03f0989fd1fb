/*
 * Sends an activation-code request once the HCE session data holds an OTP code. run loads the
 * data, and onResultHceData ends with the OTP-not-found error instead of posting when that code is
 * null.
 */
package app.hce;

public final class SendAuthCodeTask extends BaseTask implements Runnable {

    public SendAuthCodeTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(ActivationCodeRequest request, HceContracts.HceErrorCallback<DefaultModel> iCallback) {
        // The request, response class and URL are stored now because the post happens later, from
        // onResultHceData.
        this.request = request;
        this.response = DefaultModel.class;
        this.url = ServiceUrls.ENVIO_AC_URL;
        this.iCallback = iCallback;
        attachThread(this).start();
    }

    @Override
    public void run() {
        iDataRepository.getHceData();
    }

    @Override
    public void onResultHceData(Object result) {
        HceSessionData hceSessionData = (HceSessionData) result;
        if (hceSessionData.getOtpCode() == null) {
            callbackError(ErrorCode.ERROR_HCE_OTP_NOT_FOUND.getCode(), ErrorCode.ERROR_HCE_OTP_NOT_FOUND.getDescription());
            return;
        }
        iDataRepository.sendRequest(request, response, url);
    }
}
