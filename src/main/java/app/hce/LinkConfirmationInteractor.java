package app.hce;

/**
 * Target of LinkConfirmationTokenCallback, which registers this device before the linking OTP.
 */
public final class LinkConfirmationInteractor {
    public ConfirmacionPresenter presenter;

    public LinkConfirmationInteractor(ConfirmacionPresenter presenter) {
        this.presenter = presenter;
    }
}
