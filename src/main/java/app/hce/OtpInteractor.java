package app.hce;

/**
 * Target of the linking OTP callbacks: LinkOtpRequestListener (OTP request) and LinkOtpValidationListener
 * (validation).
 */
public final class OtpInteractor {
    public OtpPresenter2 presenter;

    public OtpInteractor(OtpPresenter2 presenter) {
        this.presenter = presenter;
    }
}
