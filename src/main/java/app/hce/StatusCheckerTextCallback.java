/*
 * Forwards the OTP operation code to onStatusText and completion to onSessionError. An error code
 * goes to onStatusCode, which in StatusPresenterImpl turns it into text through
 * ErrorMessages.getErrorMessage.
 */
package app.hce;

public final class StatusCheckerTextCallback implements TypedListener<OtpData> {

    final StatusChecker checker;

    public StatusCheckerTextCallback(StatusChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(OtpData response) {
        checker.presenter.onStatusText(response.otpOperationCode);
    }

    @Override
    public void onError(int code, String message) {
        StatusPresenter presenter = checker.presenter;
        ErrorMessages.getC2cErrorMessage(code);
        presenter.onStatusCode(code);
    }

    @Override
    public void onCompleted() {
        checker.presenter.onSessionError();
    }
}
