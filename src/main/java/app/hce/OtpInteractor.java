package app.hce;

/**
 * Target of the linking OTP callbacks: LinkOtpRequestListener (OTP request) and LinkOtpValidationListener
 * (validation).
 */
public final class OtpInteractor {
    public LinkOtpPresenter presenter;

    public OtpInteractor(LinkOtpPresenter presenter) {
        this.presenter = presenter;
    }
}
