package app.hce;

/**
 * OTP request for device linking: keeps the operation code for the validation, or hides the
 * attempts counter and shows the error (accepting it leaves the screen). Completion without a
 * result is a session error.
 */
public final class LinkOtpRequestListener implements TypedListener<OtpData> {
    final OtpInteractor interactor;

    public LinkOtpRequestListener(OtpInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onResult(OtpData data) {
        LinkOtpPresenter presenter = interactor.presenter;
        presenter.otpReference = data.otpOperationCode;
        presenter.view.hideLoading();
    }

    @Override
    public void onError(int errorCode, String description) {
        interactor.presenter.view.hideLoading();
        interactor.presenter.view.hideAttemptsCounter();
        interactor.presenter.view.showError(ErrorMessages.getErrorMessage(errorCode));
    }

    @Override
    public void onCompleted() {
        interactor.presenter.view.hideLoading();
        interactor.presenter.view.showError2();
    }
}
