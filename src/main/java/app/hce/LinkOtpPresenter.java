package app.hce;

/**
 * Presenter of the device linking OTP screen. otpReference is the operation code received with
 * the OTP, sent back when the code is validated.
 */
public final class LinkOtpPresenter {
    public OtpView view;
    public OtpInteractor interactor;
    public String otpReference;

    public LinkOtpPresenter(OtpView view) {
        this.view = view;
        this.interactor = new OtpInteractor(this);
    }
}
