package app.hce;

/**
 * Target of LinkConfirmationInteractor$1, which registers this device before the linking OTP.
 */
public final class LinkConfirmationInteractor {
    public ConfirmacionPresenter presenter;

    public LinkConfirmationInteractor(ConfirmacionPresenter presenter) {
        this.presenter = presenter;
    }
}
