package app.hce;

/**
 * Target of the linking OTP callbacks: OtpInteractor$1 (OTP request) and OtpInteractor$2
 * (validation).
 */
public final class OtpInteractor {
    public OtpPresenter2 presenter;

    public OtpInteractor(OtpPresenter2 presenter) {
        this.presenter = presenter;
    }
}
