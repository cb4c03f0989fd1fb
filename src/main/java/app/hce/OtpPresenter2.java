package app.hce;

/**
 * Presenter of the device linking OTP screen. otpReference is the operation code received with
 * the OTP, sent back when the code is validated.
 */
public final class OtpPresenter2 {
    public OtpView view;
    public OtpInteractor interactor;
    public String otpReference;

    public OtpPresenter2(OtpView view) {
        this.view = view;
        this.interactor = new OtpInteractor(this);
    }
}
