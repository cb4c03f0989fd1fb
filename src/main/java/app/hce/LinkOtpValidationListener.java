package app.hce;

/**
 * OTP validation for device linking: a positive remaining count means a wrong code; otherwise the
 * device is linked. C2C errors end on the KO result screen, other errors are shown in place.
 */
public final class LinkOtpValidationListener implements TypedListener<OtpResponseData> {
    final OtpInteractor interactor;

    public LinkOtpValidationListener(OtpInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onResult(OtpResponseData response) {
        OtpView view = interactor.presenter.view;
        view.hideLoading();
        if (response.remainingAttempts != null && response.remainingAttempts > 0) {
            view.showRemainingAttempts(response.remainingAttempts);
        } else {
            view.navigateToLogin();
        }
    }

    @Override
    public void onError(int errorCode, String description) {
        OtpView view = interactor.presenter.view;
        view.hideLoading();
        if (ErrorMessages.isC2cError(errorCode)) {
            view.navigateToErrorScreen(ErrorMessages.getC2cErrorMessage(errorCode));
        } else {
            view.showError(ErrorMessages.getErrorMessage(errorCode));
        }
    }

    @Override
    public void onCompleted() {
        interactor.presenter.view.hideLoading();
        interactor.presenter.view.showError2();
    }
}
